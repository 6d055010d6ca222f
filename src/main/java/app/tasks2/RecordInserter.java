/*
 * insert takes a statement from Ϳ, lets the subclass bind the entity and calls ࡦ, then always
 * hands the statement back through Ԫ, even if binding fails.
 */
package app.tasks2;

public abstract class RecordInserter<T> extends SharedStatement {

    public abstract void bind(n1.u52e statement, T entity);

    public RecordInserter(RoomDatabaseBase database) {
        super(database);
    }

    public final void insert(T entity) {
        n1.u52e statement = Ϳ();
        try {
            bind(statement, entity);
            statement.ࡦ();
        } finally {
            Ԫ(statement);
        }
    }
}
