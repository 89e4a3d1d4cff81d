// Stand-in for the SDK (com.hn.union), which no registry serves: the answer of the quit dialog.
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
