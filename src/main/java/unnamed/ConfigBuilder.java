/*
 * Mutable holder of public settings with no logic of its own; every field keeps its Java default
 * of null, false or 0 until a caller assigns it.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class ConfigBuilder {
    public Context context;
    public String databaseName;
    public Object factory;
    public Object journalConfig;
    public ArrayList callbacks;
    public boolean multiInstanceInvalidation;
    public int version;
    public Executor transactionExecutor;
    public Executor queryExecutor;
    public boolean allowMainThreadQueries;
    public boolean allowDestructiveMigration;
    public LinkedHashSet migrations;
}
