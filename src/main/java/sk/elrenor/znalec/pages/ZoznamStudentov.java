/*
 * Student list page for users with a Pedagog. It holds a session-persisted list set by
 * VyhladanieStudentov and also offers a table model backed by the user DAO. getColumns defines the
 * surname and first-name columns, which are read through expressions on each row. Choosing a user
 * opens ProfilDetail with a callback back here.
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
import org.apache.tapestry.services.ExpressionEvaluator;

import sk.elrenor.znalec.dao.hibernate.PouzivatelDAOHibernate;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.services.PouzivatelService;
import sk.elrenor.znalec.tapestry.PouzivateliaHibernateTableModel;

public abstract class ZoznamStudentov extends ZnalecBasePage {

    @InjectSpring("pouzivatelService")
    public abstract PouzivatelService getPouzivatelService();

    @InjectSpring("pouzivatelDAO")
    public abstract PouzivatelDAOHibernate getPouzivatelDAO();

    @InjectPage("ProfilDetail")
    public abstract ProfilDetail getProfilDetailPage();

    @Override
    protected boolean hasAccess(Pouzivatel user) {
        return user.getPedagog() != null;
    }

    @Persist("session")
    public abstract List<Student> getStudenti();
    public abstract void setStudenti(List<Student> value);

    /**
     * Passes an empty criteria list, so this page gives the table model no filter.
     */
    public IBasicTableModel getPouzivateliaModel() {
        List crits = new ArrayList();

        return new PouzivateliaHibernateTableModel(getPouzivatelDAO(), crits);
    }

    public abstract ExpressionEvaluator getExpressionEvaluator();

   /**
    * Builds new column objects on each call, and loadSettings is given this page as the component
    * to read column settings from.
    */
   public List<ITableColumn> getColumns() {
        List<ITableColumn> columns = new ArrayList<ITableColumn>();

        // The expression pouzivatel.meno is evaluated on each row, so rows must expose a
        // pouzivatel property, and the true flag makes the column sortable.
        ExpressionTableColumn firstNameColumn = new ExpressionTableColumn("meno", getMessages().getMessage("first-name"),
                "pouzivatel.meno", true, getExpressionEvaluator());
        firstNameColumn.loadSettings(this);

        ExpressionTableColumn familyNameColumn = new ExpressionTableColumn("priezvisko", getMessages()
                .getMessage("family-name"), "pouzivatel.priezvisko", true, getExpressionEvaluator());
        familyNameColumn.loadSettings(this);

        // The order of adding sets the display order: surname first, although it is created
        // second.
        columns.add(familyNameColumn);
        columns.add(firstNameColumn);

        return columns;
    }

    /**
     * Returning through the PageCallback shows the same list again, because the students are
     * persisted in the session.
     */
    public IPage zobrazPouzivatela(Pouzivatel u) {
        ProfilDetail page = getProfilDetailPage();
        page.setEntity(u);
        page.setCallback(new PageCallback(this));
        return page;
    }
}
