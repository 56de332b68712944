/*
 * Carries one report's fields to another thread. When run, it refreshes the reporter's local info,
 * may send a sampled statistics report, then builds a packet and sends it to the reporter's host
 * and port. Any Throwable from the sampling, building or sending is swallowed.
 */
package com.tencent.moduleupdate;

class ReportTask implements java.lang.Runnable {
    final ModuleReporter owner;
    final int reportType;
    final int reportMode;
    final int retryCount;
    final int reportFlags;
    final String module;
    final String fileName;
    final String version;
    final int extra;

    ReportTask(ModuleReporter reporter, int taskType, int taskFlags, int retryCount, int reportFlags,
                    String taskName, String taskPath, String taskVersion, int extra) {
        owner = reporter;
        reportType = taskType;
        reportMode = taskFlags;
        this.retryCount = retryCount;
        this.reportFlags = reportFlags;
        module = taskName;
        fileName = taskPath;
        version = taskVersion;
        this.extra = extra;
    }

    @Override
    public void run() {
        owner.getLocalConfig().initLocalInfo();
        try {
            // nextInt(100) returns 0..99, so bizType acts as a percentage: 30 sends about 30 runs
            // in 100, 0 sends none, and 100 or more sends all.
            if (owner.random.nextInt(100) < owner.bizType) {
                owner.reportToStat(reportType, reportMode, retryCount, reportFlags, module, fileName,
                        version, extra);
            }

            byte[] data = owner.buildPacket(reportType, reportMode, retryCount, reportFlags,
                    module, fileName, version, extra);
            owner.sendData(data, owner.host, owner.port);
        } catch (Throwable e) {
        }
    }
}
