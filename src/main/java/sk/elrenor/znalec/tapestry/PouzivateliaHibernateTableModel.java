/*
 * Pages through Pouzivatel records for a contrib Table. Each request builds fresh Hibernate
 * detached criteria from the shared filter list, adds ordering for the page query, and passes it
 * to the DAO with the row window. The row count applies the same filters without ordering, so both
 * queries agree on the filtered set.
 */
package sk.elrenor.znalec.tapestry;

import java.util.Iterator;
import java.util.List;

import org.apache.tapestry.contrib.table.model.IBasicTableModel;
import org.apache.tapestry.contrib.table.model.ITableColumn;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

import sk.elrenor.znalec.dao.hibernate.PouzivatelDAOHibernate;
import sk.elrenor.znalec.model.Pouzivatel;

public class PouzivateliaHibernateTableModel implements IBasicTableModel {


    private final PouzivatelDAOHibernate pouzivatelDAO;
    /**
     * These filters apply to both the page query and the count; the model keeps them by reference,
     * so the caller's later changes affect subsequent requests.
     */
    private List<Criterion> criterions;

    public PouzivateliaHibernateTableModel(PouzivatelDAOHibernate pouzivatelDAO, List<Criterion> criterions) {
        this.pouzivatelDAO = pouzivatelDAO;
        this.criterions = criterions;
    }

    public Iterator<Pouzivatel> getCurrentPageRows(int start, int limit, ITableColumn sortColumn, boolean descending) {

        DetachedCriteria detachedCriteria = DetachedCriteria.forClass(Pouzivatel.class);

        if (sortColumn != null) {
            // contrib Table odovzdava ITableSortingState.SORT_DESCENDING (true) pre zostupne poradie
            if(!descending){
            // The column name is used as a Hibernate property name, so it must match a property of
            // Pouzivatel.
            detachedCriteria.addOrder(Order.asc(sortColumn.getColumnName()));
            }
            else{
            detachedCriteria.addOrder(Order.desc(sortColumn.getColumnName()));
            }
        }

        for(Criterion crit : criterions) {
            detachedCriteria.add(crit);
        }
        return pouzivatelDAO.findByCriteria(start, limit, detachedCriteria).iterator();

    }

    public int getRowCount() {
        // Builds new criteria on each call, because a detached criteria keeps every restriction
        // added to it.
        DetachedCriteria detachedCriteria = DetachedCriteria.forClass(Pouzivatel.class);

        for(Criterion crit : criterions) {
            detachedCriteria.add(crit);
        }
        return pouzivatelDAO.getNumberOfRows(detachedCriteria);
    }
}
