package app.util;

import android.app.job.JobInfo;

/*
 * Helper class for JobInfo manipulations
 */
public final class JobInfoHelper {

    /**
     * Changes the given builder in place and returns nothing.
     */
    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
