package org.tornetix.shue.kina;

public interface ProgressListener {
    void onProgressChanged(AdapterBase.ItemHolder holder, int p, int max);
}
