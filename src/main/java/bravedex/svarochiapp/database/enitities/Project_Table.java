/*
 * Maps rows of the `Project` SQLite table to and from Project objects for DBFlow, which calls
 * these overrides when it saves, updates, deletes, checks or loads a model. Each bind method fills
 * the `?` placeholders of one query string in that query's column order. Adding a column therefore
 * means changing the properties, getProperty, the bind methods, the query strings and
 * loadFromCursor together. `sno` is the autoincrement primary key, and the key SQLite assigns on
 * insert is written back into the model.
 */
package bravedex.svarochiapp.database.enitities;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Project_Table extends ModelAdapter<Project> {
  /**
   * Typed column handles for building queries, such as Project_Table.name.eq(value); sno is the
   * key that every update, delete and existence check matches on.
   */
  public static final Property<Integer> sno = new Property<Integer>(Project.class, "sno");

  public static final Property<Integer> id = new Property<Integer>(Project.class, "id");

  public static final Property<String> name = new Property<String>(Project.class, "name");

  public static final Property<String> image = new Property<String>(Project.class, "image");

  /**
   * Keeps the column order of the creation query and of getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{sno,id,name,image};

  public Project_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Project> getModelClass() {
    return Project.class;
  }

  @Override
  public final String getTableName() {
    return "`Project`";
  }

  @Override
  public final Project newInstance() {
    return new Project();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks when they are missing, so "name" and "`name`" reach the same case; any other
    // name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`sno`": {
        return sno;
      }
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`image`": {
        return image;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Project model, int start) {
    statement.bindLong(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getName());
    statement.bindStringOrNull(start + 3, model.getImage());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Project model) {
    // Unlike bindToInsertValues, this form also carries sno, then reuses that method for the other
    // three columns.
    contentValues.put("`sno`", model.getSno());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Project model) {
    contentValues.put("`id`", model.getId());
    contentValues.put("`name`", model.getName());
    contentValues.put("`image`", model.getImage());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Project model) {
    // Binding sno at index 1 shifts the other columns by one, so all four placeholders of
    // getCompiledStatementQuery are filled.
    statement.bindLong(1, model.getSno());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Project model) {
    // Indexes 1 to 4 fill the SET list, including sno set to its own value, and index 5 binds sno
    // again for the WHERE clause.
    statement.bindLong(1, model.getSno());
    statement.bindLong(2, model.getId());
    statement.bindStringOrNull(3, model.getName());
    statement.bindStringOrNull(4, model.getImage());
    statement.bindLong(5, model.getSno());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Project model) {
    statement.bindLong(1, model.getSno());
  }

  @Override
  public final boolean exists(Project model, DatabaseWrapper wrapper) {
    // A sno of 0 or below means the model has no row yet, so false is returned without running the
    // count query.
    return model.getSno() > 0 && SQLite.selectCountOf()
    .from(Project.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Project model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(sno.eq(model.getSno()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Project`(`id`,`name`,`image`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Project`(`sno`,`id`,`name`,`image`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Project` SET `sno`=?,`id`=?,`name`=?,`image`=? WHERE `sno`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Project` WHERE `sno`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Project`(`sno` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `image` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Project model) {
    // Each read falls back to a default when the column is absent or NULL.
    model.setSno(cursor.getIntOrDefault("sno"));
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setImage(cursor.getStringOrDefault("image"));
  }

  @Override
  public final void updateAutoIncrement(Project model, Number id) {
    // intValue narrows the long row id from the insert to the int key field.
    model.setSno(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Project model) {
    return model.getSno();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "sno";
  }

  @Override
  public final ModelSaver<Project> createSingleModelSaver() {
    // The autoincrement saver lets an insert with sno 0 use getInsertStatementQuery, then passes
    // the new key to updateAutoIncrement.
    return new AutoIncrementModelSaver<Project>();
  }
}
