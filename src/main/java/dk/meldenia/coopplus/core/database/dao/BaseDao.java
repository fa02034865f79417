/*
 * Abstract store of one element type; subclasses implement loading, saving and deleting, and
 * replace saves all updates before it deletes.
 */
package dk.meldenia.coopplus.core.database.dao;

import java.util.List;

public abstract class BaseDao<T> {

    public abstract List<T> loadAll();

    public abstract void save(T data);

    public abstract void saveAll(List<T> data);

    public abstract void delete(T data);

    public abstract void delete(List<T> data);

    public void replace(List<T> updates, List<T> deletes) {
        saveAll(updates);
        delete(deletes);
    }

}
