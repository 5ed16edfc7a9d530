/*
 * Starts Kotlin coroutines through their context's interceptor and resumes them with Unit in
 * cancellable mode. Each public starter wraps the start in a try, and any throwable goes to
 * resumeWithException. That method first resumes the completion continuation with the failure,
 * then rethrows the same throwable unchecked, so the caller sees it too.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CoroutineStarter {
    // Resumes the continuation with the failure, then rethrows it
    private static final void resumeWithException(Continuation<?> continuation, Throwable th) {
        try {
            continuation.resumeWith(ResultKt.createFailure(th));
            // Thrown only to reach the catch below, which rethrows it through rethrowUnchecked; if
            // resumeWith itself throws, that exception propagates instead.
            throw th;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Runs block and treats any throwable from it like a failed start, reporting it to
     * continuation and rethrowing it.
     */
    private static final void runSafely(Continuation<?> continuation, Function0<Unit> block) {
        try {
            block.invoke();
        } catch (Throwable e) {
            resumeWithException(continuation, e);
        }
    }

    public static final void startCoroutineSafely(@NonNull Continuation<? super Unit> continuation, @NonNull Continuation<?> completion) {
        try {
            // The continuation already exists, so it is only intercepted; no onCancellation
            // handler is passed.
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    @InternalCoroutinesApi
    public static final <T> void startCoroutine(@NonNull Function1<? super Continuation<? super T>, ? extends Object> function1,
            @NonNull Continuation<? super T> completion) {
        try {
            // Builds the coroutine from the suspend function without running it; nothing executes
            // until the resume below.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function1, completion));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    public static final <R, T> void startCoroutineWithReceiver(@NonNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2,
            R r, @NonNull Continuation<? super T> completion, @Nullable Function1<? super Throwable, Unit> onCancellation) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, r, completion));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    public static void startCoroutineWithReceiver$default(Function2 function2, Object obj, Continuation continuation, Function1 function1, int mask, Object marker) {
        // A set bit of value 4 in mask selects the default, replacing onCancellation with null;
        // otherwise function1 is passed through. Example: mask 4 gives null, mask 0 keeps
        // function1.
        startCoroutineWithReceiver(function2, obj, continuation, (mask & 4) != 0 ? null : function1);
    }

    /**
     * The cast to the erased type parameter has no effect at runtime, and T is inferred as an
     * unchecked type at call sites, so checked throwables escape undeclared; the RuntimeException
     * return type lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
