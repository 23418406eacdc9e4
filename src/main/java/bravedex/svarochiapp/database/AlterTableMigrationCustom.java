package bravedex.svarochiapp.database;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

/**
 * Table migration whose subclasses add their own steps to migrate: they call super.migrate first,
 * for the columns named with addColumn, and then change the table through AppDBFlowSQLite.
 */
public abstract class AlterTableMigrationCustom<TableClass> extends AlterTableMigration<TableClass> {
    public AlterTableMigrationCustom(Class<TableClass> table) {
        super(table);
    }
}
