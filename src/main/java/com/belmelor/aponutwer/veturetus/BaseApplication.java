package com.belmelor.aponutwer.veturetus;

import android.app.Application;

import app.repository.AddonRepository;

import com.belmelor.aponutwer.veturetus.database.AddonDatabase;
import com.belmelor.aponutwer.veturetus.database.AddonDatabase_Impl;

/**
 * The application: holds the add-on database and the one repository that both screens use.
 */
public class BaseApplication extends Application {
    public AddonRepository repository;

    public AddonRepository getRepository() {
        // The repository is built on the first call only; later calls return the same repository
        // and database.
        if (repository == null) {
            AddonDatabase database = new AddonDatabase_Impl();
            // DatabaseTest opens "addon_database" by this name to plant a table with another
            // schema.
            database.init(new b.r.a_2(new b.t.a.g.c_2(), this, "addon_database"));
            repository = new AddonRepository(this, database);
        }
        return repository;
    }
}
