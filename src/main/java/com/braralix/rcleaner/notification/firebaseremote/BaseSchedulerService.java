/*
 * Base for jobs run through JobScheduler. Subclasses supply the work as a Runnable, and onStartJob
 * runs it on a new thread. scheduleTask queues a subclass under the shared job ID after a given
 * delay.
 */
package com.braralix.rcleaner.notification.firebaseremote;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

public abstract class BaseSchedulerService extends JobService {

    /**
     * Every subclass uses this ID, so scheduling one job replaces any pending job that holds it.
     */
    public static final int ID_JOB = 1005;
    /**
     * 60 * 1000 * 60 * 4 = 14,400,000 ms, which fits in int before widening to long.
     */
    public static final long TIME_DELAY = 60 * 1000 * 60 * 4; // 4 hours
    public static final long TIME_AUTOSTART_DELAY = 180000; // 3 MIN


    protected abstract Runnable createTask();

    private Thread task;


    @Override
    public boolean onStartJob(JobParameters params) {
        task = new Thread(createTask());
        task.start();
        // Returning true tells the system that the work goes on in the thread after this method
        // returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        task.interrupt();
        // Returning false asks the system not to reschedule the stopped job.
        return false;
    }


    protected static <T extends BaseSchedulerService> void scheduleTask(final Context context,
                                                                        final long time,
                                                                        Class<T> tClass) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        jobScheduler.cancel(ID_JOB);
        jobScheduler.schedule(getJobInfo(context, time, tClass));


    }

    private static <T extends BaseSchedulerService> JobInfo getJobInfo(Context context, long time, Class<T> tClass) {
        ComponentName componentName = new ComponentName(context, tClass);
        return new JobInfo.Builder(ID_JOB, componentName)
                .setMinimumLatency(time)
                .setOverrideDeadline(time + 60 * 1000)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresDeviceIdle(true)
                .setRequiresCharging(false)
                .build();
    }

}
