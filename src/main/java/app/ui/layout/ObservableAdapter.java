/*
 * Abstract base that holds a DataSetObservable and a single observer slot; subclasses supply the
 * item count. setObserver replaces the slot while holding the instance's lock.
 */
package app.ui.layout;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class ObservableAdapter {
    public DataSetObserver observer;
    public final DataSetObservable observable = new DataSetObservable();
    public abstract int getCount();

    public final void setObserver(DataSetObserver dataSetObserver) {
        synchronized (this){
            observer = dataSetObserver;
        }
    }
}
