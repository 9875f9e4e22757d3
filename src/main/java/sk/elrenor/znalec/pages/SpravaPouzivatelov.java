/*
 * Lets administrators browse users in a sortable table narrowed by four filters kept in the
 * session: first name, family name, and the configurator and administrator flags.
 * getPouzivateliaModel turns each non-empty filter into a criterion and passes the list, together
 * with the Hibernate DAO, to PouzivateliaHibernateTableModel. getColumns defines seven columns.
 * Row actions open the detail or edit page with a callback back here, or delete a user.
 * vytvorPrazdneFiltre must have set the filters before the model is read, because the filter
 * getters are dereferenced without null checks.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.IPage;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.annotations.Persist;
import org.apache.tapestry.callback.PageCallback;
import org.apache.tapestry.contrib.table.model.IBasicTableModel;
import org.apache.tapestry.contrib.table.model.ITableColumn;
import org.apache.tapestry.contrib.table.model.ognl.ExpressionTableColumn;
import org.apache.tapestry.contrib.table.model.simple.SimpleTableColumn;
import org.apache.tapestry.services.ExpressionEvaluator;

import sk.elrenor.znalec.dao.hibernate.PouzivatelDAOHibernate;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.services.PouzivatelService;
import sk.elrenor.znalec.tapestry.PouzivateliaHibernateTableModel;
import sk.elrenor.znalec.tapestry.filter.BooleanFilter;
import sk.elrenor.znalec.tapestry.filter.Filter;
import sk.elrenor.znalec.tapestry.filter.FilterEmpty;
import sk.elrenor.znalec.tapestry.filter.FilterOption;
import sk.elrenor.znalec.tapestry.filter.StringFilter;

public abstract class SpravaPouzivatelov extends ZnalecBasePage {

    @InjectSpring("pouzivatelService")
    public abstract PouzivatelService getPouzivatelService();
    
    /**
     * The concrete Hibernate DAO class is injected because PouzivateliaHibernateTableModel takes
     * it as its first argument.
     */
    @InjectSpring("pouzivatelDAO")
    public abstract PouzivatelDAOHibernate getPouzivatelDAO();

    @InjectPage("PouzivatelEdit")
    public abstract PouzivatelEdit getPouzivatelEditPage();
    
    @InjectPage("PouzivatelDetail")
    public abstract PouzivatelDetail getPouzivatelDetailPage();
    
    // Filtre zoznamu používateľov
    @Persist("session")
    public abstract Filter getFilterMeno();
    public abstract void setFilterMeno(Filter filter);

    @Persist("session")
    public abstract Filter getFilterPriezvisko();
    public abstract void setFilterPriezvisko(Filter filter);

    @Persist("session")
    public abstract Filter getFilterKonfigurator();
    public abstract void setFilterKonfigurator(Filter filter);
    
    @Persist("session")
    public abstract Filter getFilterAdministrator();
    public abstract void setFilterAdministrator(Filter filter);
    
    @Override
    protected boolean hasAccess(Pouzivatel pouzivatel) {
        return pouzivatel.isAdministrator();
    }

    /**
     * All four filters are replaced with new ones. Their first arguments are the same strings used
     * as column ids in getColumns, and the name filters' second arguments are the same message
     * keys used for those column titles.
     */
    public void vytvorPrazdneFiltre() {
        setFilterMeno(new StringFilter("meno", "first-name"));
        setFilterPriezvisko(new StringFilter("priezvisko", "family-name"));
        setFilterKonfigurator(new BooleanFilter("konfigurator", "config"));
        setFilterAdministrator(new BooleanFilter("administrator", "admin"));
    }
    
    public IBasicTableModel getPouzivateliaModel() {
        // A filter whose option is FilterEmpty adds nothing. For example, with only the
        // family-name filter set, the list holds one criterion, and with all four empty it holds
        // none.
        List crits = new ArrayList();
        if (!(getFilterMeno().getFilterOption() instanceof FilterEmpty)) {
            crits.add(getFilterMeno().getCriterion());
        }
        if (!(getFilterPriezvisko().getFilterOption() instanceof FilterEmpty)) {
            crits.add(getFilterPriezvisko().getCriterion());
        }
        if (!(getFilterKonfigurator().getFilterOption() instanceof FilterEmpty)) {
            crits.add(getFilterKonfigurator().getCriterion());
        }
        if (!(getFilterAdministrator().getFilterOption() instanceof FilterEmpty)) {
            crits.add(getFilterAdministrator().getCriterion());
        }

        // A new table model is built on every call, so changed filters take effect on the next
        // render.
        return new PouzivateliaHibernateTableModel(getPouzivatelDAO(), crits);
    }
    
    public abstract ExpressionEvaluator getExpressionEvaluator();

    public List<ITableColumn> getColumns() {
        // A new column list is built on each call. loadSettings(this) lets each column take its
        // settings from this page.
        List<ITableColumn> columns = new ArrayList<ITableColumn>();

        SimpleTableColumn priezviskoColumn = new SimpleTableColumn(
                "priezvisko", getMessages().getMessage("family-name"), true);
        priezviskoColumn.loadSettings(this);
        // Only the first-name column evaluates the expression "meno" through the injected
        // ExpressionEvaluator; the other columns are plain SimpleTableColumn instances keyed by
        // their ids.
        ExpressionTableColumn menoColumn = new ExpressionTableColumn(
                "meno", getMessages().getMessage("first-name"), "meno", true, getExpressionEvaluator());
        menoColumn.loadSettings(this);
        SimpleTableColumn konfiguratorColumn = new SimpleTableColumn(
                "konfigurator", getMessages().getMessage("config-short"), true);
        konfiguratorColumn.loadSettings(this);
        SimpleTableColumn administratorColumn = new SimpleTableColumn(
                "administrator", getMessages().getMessage("admin-short"), true);
        administratorColumn.loadSettings(this);
        SimpleTableColumn studentColumn = new SimpleTableColumn(
                "student", getMessages().getMessage("student-short"), true);
        studentColumn.loadSettings(this);
        SimpleTableColumn pedagogColumn = new SimpleTableColumn(
                "pedagog", getMessages().getMessage("educator-short"), true);
        pedagogColumn.loadSettings(this);
        // The actions column is the only one created with false, so it is not sortable.
        SimpleTableColumn akcieColumn = new SimpleTableColumn("akcie", getMessages().getMessage("actions"), false);
        akcieColumn.loadSettings(this);

        // The order in which columns are added here is the order they are displayed.
        columns.add(priezviskoColumn);
        columns.add(menoColumn);
        columns.add(konfiguratorColumn);
        columns.add(administratorColumn);
        columns.add(studentColumn);
        columns.add(pedagogColumn);
        columns.add(akcieColumn);

        return columns;
    }
    
    public abstract FilterOption getMenoFilterOption();
    
    public abstract String getMenoFilterValue();
    
    public abstract FilterOption getPriezviskoFilterOption();

    public abstract String getPriezviskoFilterValue();
    
    public IPage zobrazPouzivatela(Pouzivatel aktualnyPouzivatel) {
        PouzivatelDetail page = getPouzivatelDetailPage();
        // The row object is passed to the detail page as it is, without being initialized through
        // the service.
        page.setEntity(aktualnyPouzivatel);
        page.setCallback(new PageCallback(this));
        return page;
    }
    
    public PouzivatelEdit pridajPouzivatela() {
        PouzivatelEdit page = getPouzivatelEditPage();
        page.setEntity(new Pouzivatel());
        // For a new user both role flags are set to false, so both checkboxes start unchecked.
        page.setStudent(false); // aby boli checkboxy odškrtnuté
        page.setPedagog(false);
        page.setCallback(new PageCallback(this));
        return page;
    }

    public PouzivatelEdit editujPouzivatela(Pouzivatel aktualnyPouzivatel) {
        PouzivatelEdit page = getPouzivatelEditPage();
        // The entity comes from inicializujPouzivatela, but the two role flags are read from the
        // row object that was passed in.
        page.setEntity(getPouzivatelService().inicializujPouzivatela(aktualnyPouzivatel));
        page.setStudent(aktualnyPouzivatel.getStudent() != null); // checkboxy podľa rolí používateľa
        page.setPedagog(aktualnyPouzivatel.getPedagog() != null);
        page.setCallback(new PageCallback(this));
        return page;
    }
    
    public void vymazPouzivatela(Pouzivatel aktualnyPouzivatel) {
        Pouzivatel prihlaseny = getVisit().getPouzivatel();
        // Deletion happens only when the visitor is an administrator and is not the target user;
        // otherwise the call does nothing and shows no message.
        if (prihlaseny.isAdministrator() && !prihlaseny.equals(aktualnyPouzivatel)) {
            // administrátor nemôže vymazať sám seba
            getPouzivatelService().vymazPouzivatela(aktualnyPouzivatel);
        }
    }
}
