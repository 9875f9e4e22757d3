/*
 * Runs the AIS import on a background thread and lets callers start it, poll its status and ask it
 * to stop. importuj starts a new AisThread only when there is none or the previous one has ended.
 * The thread's status and stop flag are read and written through synchronized methods, so the
 * caller's thread sees the worker's updates. READY is reported before any import has started.
 */
package sk.elrenor.znalec.ais;

import sk.elrenor.znalec.dao.AisDAO;

/**
 * Implementacia importu dat zo systemu AIS, ktora bezi v samostatnom vlakne.
 * 
 */
public class AisImporterDB implements AisImporter {

    public static enum AisStatus {

        /**
         * Each status carries a message key for showing it to the user.
         */
        READY("import-ready"), RUNNING("import-running"), ENDED("import-ended");

        private String messageKey;

        private AisStatus(String messageKey) {
            this.messageKey = messageKey;
        }

        public String getMessageKey() {
            return messageKey;
        }
    }

    private AisDAO aisDAO;

    private AisThread aisThread;

    public void setAisDAO(AisDAO aisDAO) {
        this.aisDAO = aisDAO;
    }

    @Override
    public final synchronized void importuj() {
        // A call while a thread is READY or RUNNING does nothing, so at most one import runs at a
        // time.
        if (aisThread == null || aisThread.getStatus() == AisStatus.ENDED) {
            aisThread = new AisThread(aisDAO);
            aisThread.start();
        }
    }

    @Override
    public final AisStatus zistiStavImportu() {
        if (aisThread == null) {
            return AisStatus.READY;
        }
        return aisThread.getStatus();
    }

    @Override
    public final void zastavImport() {
        // Stopping only sets a flag; the worker notices it before its next step.
        if (aisThread != null && aisThread.getStatus() == AisStatus.RUNNING) {
            aisThread.setStop(true);
        }
    }

    private static class AisThread extends Thread {

        private AisStatus status;
        private final AisDAO aisDAO;
        private boolean stop = false;

        public AisThread(AisDAO aisDAO) {
            this.aisDAO = aisDAO;
            setStatus(AisStatus.READY);
        }

        @Override
        public void run() {
            setStatus(AisStatus.RUNNING);
            // The flag is checked before each of at most two pokus calls, so a stop requested
            // during a call takes effect after that call returns.
            for (int i = 0; i < 2 && !isStop(); i++) {
                aisDAO.pokus();
            }
            // ENDED is set even after an early stop, which lets importuj start a fresh thread.
            setStatus(AisStatus.ENDED);
        }

        public synchronized AisStatus getStatus() {
            return status;
        }

        public final synchronized void setStatus(AisStatus status) {
            this.status = status;
        }

        public synchronized void setStop(boolean stop) {
            this.stop = stop;
        }

        public synchronized boolean isStop() {
            return stop;
        }
    }
}
