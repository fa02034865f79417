// Stand-in for androidx.work.RxWorker from androidx.work:work-rxjava2, which no registry serves. A
// ListenableWorker whose work is the Single from createWork(), run on the worker's background executor.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {

    private Disposable disposable;

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public abstract Single<ListenableWorker.Result> createWork();

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
        disposable = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        return future;
    }

    @Override
    public void onStopped() {
        Disposable current = disposable;
        if (current != null) {
            current.dispose();
        }
    }
}
