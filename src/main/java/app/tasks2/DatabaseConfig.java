/*
 * Holds database settings in final fields that the constructor sets once; requiresMigration is the
 * only logic.
 */
package app.tasks2;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfig {
    public final n1.u528.u52a openHelperFactory;
    public final Context context;
    public final String name;
    public final RoomDatabaseBase.MigrationContainer migrationContainer;
    public final List<RoomDatabaseBase.Migration> migrations;
    public final boolean allowMainThreadQueries;
    public final int journalMode;
    public final Executor queryExecutor;
    public final boolean ephemeral;
    public final boolean migrationRequired;
    public final boolean allowDowngrade;
    public final List<l1.u37f> autoMigrations;
    public final List<Object> typeConverters;

    /**
     * A downgrade, where fromVersion is greater than toVersion, needs no migration when
     * allowDowngrade is set, and every other pair returns migrationRequired. For example, 5 to 3
     * with allowDowngrade gives false, while 3 to 5, or 5 to 3 without it, gives
     * migrationRequired.
     */
    public final boolean requiresMigration(int fromVersion, int toVersion) {
        return ((fromVersion > toVersion) && allowDowngrade) ? false : migrationRequired;
    }

    @SuppressLint("LambdaLast")
    public DatabaseConfig(
            Context context,
            String name,
            n1.u528.u52a openHelperFactory,
            RoomDatabaseBase.MigrationContainer migrationContainer,
            List migrations,
            boolean allowMainThreadQueries,
            int journalMode,
            Executor queryExecutor,
            Executor transactionExecutor,
            boolean migrationRequired,
            boolean allowDowngrade
    ) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.migrations = migrations;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        // The constructor takes no values for these, so ephemeral is always false and type
        // converters and auto migrations are always empty immutable lists.
        this.ephemeral = false;
        this.migrationRequired = migrationRequired;
        this.allowDowngrade = allowDowngrade;
        this.typeConverters = Collections.emptyList();
        this.autoMigrations = Collections.emptyList();
    }
}
