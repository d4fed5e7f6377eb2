// Stand-in for me.jessyan:progressmanager's ProgressInfo (only the members the app uses).
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private long currentbytes;
    private long contentLength;
    private boolean finish;

    public void setCurrentbytes(long currentbytes) {
        this.currentbytes = currentbytes;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    /** Percent done, or 0 when the length is unknown. */
    public int getPercent() {
        if (contentLength <= 0) return 0;
        return (int) (currentbytes * 100 / contentLength);
    }
}
