/*
 * Declares an abstract database type whose single member hands out an AddonDao.
 */
package com.belmelor.aponutwer.veturetus.database;

import addon.database.AddonDao;
import b.r.e_2;

public abstract class AddonDatabase extends e_2 {

    public abstract AddonDao getAddonDao ();
}
