package sk.elrenor.znalec.dao.memory;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import sk.elrenor.znalec.dao.GenericDAO;

/**
 *Genericka trieda pre DAO objekty pracujuce s pamatou
 * @todo Implementacia
 * @param <T> Trieda s anotaciami pre OR mapovanie
 */
public class GenericDAOMemory<T> implements GenericDAO<T>{
    
    /**
     * Zoznam entit ulozenych v pamati
     */
    protected List<T> entities = new ArrayList<T>();
    
    /* (non-Javadoc)
     * @see sk.elrenor.znalec.dao.GenericDAO#delete(java.lang.Object)
     */
    @Override
    public void delete(final T item) {
        // remove uses equals and drops only the first equal element. An item that is not stored is
        // ignored.
        entities.remove(item);
    }

    /* (non-Javadoc)
     * @see sk.elrenor.znalec.dao.GenericDAO#findAll()
     */
    @Override
    public List<T> findAll() {
        // Returns the backing list itself, so changes made by a caller alter the stored entities.
        return entities;
    }

    /* (non-Javadoc)
     * @see sk.elrenor.znalec.dao.GenericDAO#findById(java.io.Serializable, boolean)
     */
    @Override
    public T findById(final Serializable id, final boolean lock) {
        throw new RuntimeException("Not implemented!");
    }

    /* (non-Javadoc)
     * @see sk.elrenor.znalec.dao.GenericDAO#getPersistentClass()
     */
    @Override
    public Class<T> getPersistentClass() {
        // Reads T from the generic superclass of the runtime class, e.g. Znalost for
        // ZnalostDAOMemory. This works only in a subclass that fixes T. A plain GenericDAOMemory
        // has Object as its superclass, and the cast throws ClassCastException.
        return (Class<T>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /* (non-Javadoc)
     * @see sk.elrenor.znalec.dao.GenericDAO#save(java.lang.Object)
     */
    @Override
    public T save(final T item) {
        // No duplicate check is made here. Calling save twice stores the item twice.
        entities.add(item);
        return item;
    }

    /* (non-Javadoc)
     * @see sk.elrenor.znalec.dao.GenericDAO#saveOrUpdate(java.lang.Object)
     */
    @Override
    public T saveOrUpdate(final T item) {
        // contains uses equals, so when an equal item is already stored, the argument is not
        // added.
        if(!entities.contains(item)){
            save(item);
        }
        return item;
    }

    /* (non-Javadoc)
     * @see sk.elrenor.znalec.dao.GenericDAO#update(java.lang.Object)
     */
    @Override
    public T update(final T item) {
        return null;
    }

}
