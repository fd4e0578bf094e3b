package addon.database;

import app.addon.model.Addon;

import java.util.List;

/**
 * The queries on table_addon; AddonDaoImpl runs them.
 */
public interface AddonDao {
    List<Addon> getAll();

    /**
     * With limit 2 and offset 1, the second and third stored rows come back.
     */
    List<Addon> getPage(int limit, int offset);
}
