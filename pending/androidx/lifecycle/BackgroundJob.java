/*
 * Runs one of eleven short coroutine bodies, chosen by classId, through a single SuspendLambda2
 * class. A caller invokes an instance with a receiver and a continuation. invoke has create build
 * a fresh instance that holds that receiver plus the captured value, then runs invokeSuspend on it
 * with Unit. The bodies register a lifecycle observer, run a Callable into a continuation, save
 * settings, export diagnostics, read a content Uri, compare state versions, open the database and
 * replace a held job. No body suspends: each returns or throws directly, and any throwable leaves
 * invokeSuspend unchanged.
 */
package androidx.lifecycle;

import android.content.Context;
import android.net.Uri;

import app.actions.FormatUtil;
import app.archive.ExportResult;
import app.http.SettingsStore;
import app.settings.flow.SettingsKeys;
import app.support.Language;
import app.support.RecordingMode;
import app.support.VoiceStyle;
import app.ui.screens.AssistantScreens;
import app.ui.screens.ComposeUiUtils;
import app.voice3.CallAssistantUiState;
import app.voice3.ConversationViewModel;

import androidx.room.RoomDatabase;

import com.nortador.premium.data.local.AppDatabase;

import continuations.Continuation;

import coroutines.CallJob;
import coroutines.CallJobRef;
import coroutines.CancellableContinuation;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import db.sqlite.SqliteHelper;

import flow.MutableStateFlow;

import functions.Action;
import functions.SuspendFunction2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import jobs.JobHolder;

import lambdas.SuspendLambda2;

import lang.Failure;
import lang.Pair;
import lang.Results;
import lang.Unit;

import logging.LogTag;

import runtime.MutableState;
import runtime.State;

import store.DataState;
import store.VersionedState;

import streams.CloseableUtil;

import tasks.CancelJobBlock;

import text.TextUtil;

/**
 * Instances built by the constructors act as templates. Work runs on the per-call copies that
 * create produces, so concurrent invocations never share a receiver.
 */
public final class BackgroundJob extends SuspendLambda2 implements SuspendFunction2 {
    // Selects which of the merged suspend blocks this instance runs.
    public final int classId;
    /**
     * Left mutable because create assigns it after construction for the cases that take the
     * invocation argument.
     */
    public Object receiver;
    /**
     * Fixed per template and passed on to every copy. Its runtime type depends on classId, and
     * each case casts it unchecked.
     */
    public final Object captured;

    /**
     * Used where both fields are known up front. The matching create cases copy them and ignore
     * the invocation value.
     */
    public BackgroundJob(Object receiver, Object captured, Continuation completion, int classId) {
        super(2, completion);
        this.classId = classId;
        this.receiver = receiver;
        this.captured = captured;
    }

    /**
     * Two shapes of copy are built. Cases 1, 6 and 7 copy both stored fields and drop value. Every
     * other case keeps captured and stores value as the receiver. Any classId above 9 is rebuilt
     * as id 10.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.classId) {
            case 0:
                BackgroundJob r0 = new BackgroundJob((ObserverWrapper) this.captured, completion, 0);
                r0.receiver = value;
                return r0;
            case 1:
                return new BackgroundJob((Callable) this.receiver, (CancellableContinuation) this.captured, completion, 1);
            case 2:
                BackgroundJob r02 = new BackgroundJob((RecordingMode) this.captured, completion, 2);
                r02.receiver = value;
                return r02;
            case 3:
                BackgroundJob r03 = new BackgroundJob((Language) this.captured, completion, 3);
                r03.receiver = value;
                return r03;
            case 4:
                BackgroundJob r04 = new BackgroundJob((VoiceStyle) this.captured, completion, 4);
                r04.receiver = value;
                return r04;
            case 5:
                BackgroundJob r05 = new BackgroundJob((ConversationViewModel) this.captured, completion, 5);
                r05.receiver = value;
                return r05;
            case 6:
                return new BackgroundJob((Action) this.receiver, (MutableState) this.captured, completion, 6);
            case 7:
                return new BackgroundJob((Context) this.receiver, (Uri) this.captured, completion, 7);
            case 8:
                BackgroundJob r06 = new BackgroundJob((VersionedState) this.captured, completion, 8);
                r06.receiver = value;
                return r06;
            case 9:
                BackgroundJob r07 = new BackgroundJob((AppDatabase) this.captured, completion, 9);
                r07.receiver = value;
                return r07;
            default:
                BackgroundJob r08 = new BackgroundJob((JobHolder) this.captured, completion, 10);
                r08.receiver = value;
                return r08;
        }
    }

    /**
     * Always builds a new copy through create before running it. The copy's own receiver never
     * leaks back into this template. The casts only check that obj has the type the chosen case
     * expects.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ((BackgroundJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BackgroundJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BackgroundJob) create((SettingsStore) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((BackgroundJob) create((SettingsStore) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((BackgroundJob) create((SettingsStore) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((BackgroundJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((BackgroundJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((BackgroundJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((BackgroundJob) create((VersionedState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((BackgroundJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BackgroundJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each case first calls throwOnFailure on obj, so resuming with a failure result throws before
     * any work is done.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Wraps every case, so checked exceptions, such as the IOException reading a Uri can
        // raise, pass through without a throws clause.
        try {
            boolean z = true;
            switch (this.classId) {
                // Adds the observer only while the lifecycle state is at or above INITIALIZED;
                // below that it cancels the surrounding scope instead. The cast requires the
                // lifecycle to be a LifecycleRegistry.
                case 0:
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeUiUtils.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    ObserverWrapper observerWrapper = (ObserverWrapper) this.captured;
                    Lifecycle lifecycle = observerWrapper.lifecycle;
                    if (((LifecycleRegistry) lifecycle).state.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(observerWrapper);
                    } else {
                        CoroutineLauncher.cancel(coroutineScope.getCoroutineContext());
                    }
                    return Unit.INSTANCE;
                // Runs the Callable on the coroutine and hands its outcome to the waiting
                // continuation. A normal return resumes with the value, and any throwable resumes
                // it with a failure. The body itself then finishes normally either way.
                case 1:
                    CancellableContinuation cancellableContinuation = (CancellableContinuation) this.captured;
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeUiUtils.throwOnFailure(obj);
                    try {
                        cancellableContinuation.resumeWith(((Callable) this.receiver).call());
                    } catch (Throwable th) {
                        cancellableContinuation.resumeWith(ComposeUiUtils.createFailure(th));
                    }
                    return Unit.INSTANCE;
                // Settings are stored as the enum constant's name(). Reading them back needs the
                // same constant names, so renaming a constant orphans values already saved.
                case 2:
                    CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeUiUtils.throwOnFailure(obj);
                    ((SettingsStore) this.receiver).putString(SettingsKeys.ASSIST_MODE, ((RecordingMode) this.captured).name());
                    return Unit.INSTANCE;
                case 3:
                    CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeUiUtils.throwOnFailure(obj);
                    ((SettingsStore) this.receiver).putString(SettingsKeys.LANGUAGE, ((Language) this.captured).name());
                    return Unit.INSTANCE;
                case 4:
                    CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeUiUtils.throwOnFailure(obj);
                    ((SettingsStore) this.receiver).putString(SettingsKeys.TONE, ((VoiceStyle) this.captured).name());
                    return Unit.INSTANCE;
                // The export runs inside try so a thrown error becomes a failure value rather than
                // escaping. The code below then branches on which case occurred.
                case 5:
                    CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeUiUtils.throwOnFailure(obj);
                    CoroutineScope coroutineScope3 = (CoroutineScope) this.receiver;
                    ConversationViewModel conversationViewModel = (ConversationViewModel) this.captured;
                    Object obj2;
                    try {
                        obj2 = conversationViewModel.diagnosticsExporter.export();
                    } catch (Throwable th2) {
                        obj2 = ComposeUiUtils.createFailure(th2);
                    }
                    // On success the message shows the file name and only the first 16 characters
                    // of the checksum, followed by an ellipsis.
                    if (!(obj2 instanceof Failure)) {
                        ExportResult exportResult = (ExportResult) obj2;
                        MutableStateFlow mutableStateFlow = conversationViewModel.uiState;
                        Object value;
                        // Retries until the state update is applied without a concurrent change.
                        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                                CallAssistantUiState.copy$default((CallAssistantUiState) value, null, null, false, null, null, null, null, null, null,
                                null, null, null, null, null, null, false, null, null, null, null, null, false,
                                null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, false, null, false, null, false, null, null, null, false, false, false,
                                null, null, null, null, null, null, null, false,
                                FormatUtil.format("Diagnostik exporterad. Fil: ", exportResult.file.getName(), " SHA-256: ",
                                TextUtil.firstChars(16, exportResult.checksum), "..."), null, -1, 402653183))) {}
                    }
                    // Handles the failure recorded above by putting a description of the throwable
                    // into the UI state. The compare-and-set loop retries so updates from other
                    // writers are not overwritten.
                    Throwable exceptionOrNull = Results.exceptionOrNull(obj2);
                    if (exceptionOrNull != null) {
                        MutableStateFlow mutableStateFlow2 = conversationViewModel.uiState;
                        Object value2;
                        // Each retry rereads the current value and copies it, so only the fields
                        // selected by the copy arguments change.
                        while (!mutableStateFlow2.compareAndSet(value2 = mutableStateFlow2.getValue(),
                                CallAssistantUiState.copy$default((CallAssistantUiState) value2, null, null, false, null, null, null, null, null, null,
                                null, null, null, null, null, null, false, null, null, null, null, null, false,
                                null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, false, null, false, null, false, null, null, null, false, false, false,
                                null, null, null, null, null, null, null, false, null,
                                ConversationViewModel.describeError(conversationViewModel, exceptionOrNull), -1,
                                268435455))) {}
                    }
                    return Unit.INSTANCE;
                // The flag is read when the body runs, not when the template was made, so the
                // action is skipped if the flag has turned false by then.
                case 6:
                    CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeUiUtils.throwOnFailure(obj);
                    State state = (MutableState) this.captured;
                    LogTag logTag = AssistantScreens.logTag;
                    if (((Boolean) state.getValue()).booleanValue()) {
                        ((Action) this.receiver).invoke();
                    }
                    return Unit.INSTANCE;
                // Returns a Pair of the MIME type and the file bytes, or throws
                // IllegalStateException when the resolver gives no stream.
                case 7:
                    CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeUiUtils.throwOnFailure(obj);
                    Context context = (Context) this.receiver;
                    Uri uri = (Uri) this.captured;
                    String type = context.getContentResolver().getType(uri);
                    // A missing MIME type becomes an empty string, so the Pair never holds a null
                    // type.
                    if (type == null) {
                        type = "";
                    }
                    InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                    if (openInputStream != null) {
                        byte[] byteArray;
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Reads in 8192-byte chunks, so a stream of exactly 4194304 bytes
                            // takes 512 full reads and is accepted.
                            byte[] bArr = new byte[8192];
                            // Reads the whole stream, refusing more than 4 MiB.
                            while (true) {
                                int read = openInputStream.read(bArr);
                                if (read < 0) {
                                    break;
                                }
                                // The check runs before each write. With 4194304 bytes already
                                // buffered, a further 1-byte read gives 4194305, which exceeds the
                                // limit and throws.
                                if (byteArrayOutputStream.size() + read <= 4194304) {
                                    byteArrayOutputStream.write(bArr, 0, read);
                                } else {
                                    throw new IllegalArgumentException("Failed requirement.".toString());
                                }
                            }
                            byteArray = byteArrayOutputStream.toByteArray();
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } finally {
                                CloseableUtil.closeFinally(openInputStream, th3);
                            }
                        }
                        // Reached only after a full read, so this close covers the success path.
                        openInputStream.close();
                        if (byteArray != null) {
                            return new Pair(type, byteArray);
                        }
                    }
                    throw new IllegalStateException("File unavailable");
                // Acts as a predicate on the new state. Example: the receiver is a DataState with
                // version 3 and the captured version is 5, giving true; with version 6 it gives
                // false; a non-DataState always gives false.
                case 8:
                    CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeUiUtils.throwOnFailure(obj);
                    VersionedState versionedState = (VersionedState) this.receiver;
                    if (!(versionedState instanceof DataState) || versionedState.version > ((VersionedState) this.captured).version) {
                        z = false;
                    }
                    return Boolean.valueOf(z);
                // Forces the database's open helper to open. A failure is wrapped and then
                // dropped, so this case returns Unit whether or not the open succeeded.
                case 9:
                    CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeUiUtils.throwOnFailure(obj);
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.receiver;
                    RoomDatabase roomDatabase = (AppDatabase) this.captured;
                    try {
                        ((SqliteHelper) roomDatabase.getOpenHelper()).open();
                    } catch (Throwable th4) {
                        ComposeUiUtils.createFailure(th4);
                    }
                    return Unit.INSTANCE;
                // Swaps the held job for a newly launched one. getAndSet empties the holder first,
                // and the previous job and the holder are both handed to the block the new job
                // runs.
                default:
                    CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ComposeUiUtils.throwOnFailure(obj);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                    JobHolder jobHolder = (JobHolder) this.captured;
                    CallJob previousJob = (CallJob) jobHolder.job.getAndSet(null);
                    AtomicReference jobRef = jobHolder.job;
                    CallJobRef launchedJob = CoroutineLauncher.launch$default(coroutineScope2, null, new CancelJobBlock(previousJob, jobHolder, null, 8), 3);
                    // Stores the new job unless another one was stored meanwhile.
                    while (!jobRef.compareAndSet(null, launchedJob)) {
                        // Reached when the compare-and-set fails. If the holder is non-null,
                        // another job was stored in between, the new job is left unstored and the
                        // result is false. A true result means this call's job is now held.
                        if (jobRef.get() != null) {
                            z = false;
                            break;
                        }
                    }
                    return Boolean.valueOf(z);
            }
        } catch (Throwable thrown) {
            // Every throwable, including errors from the called code, is rethrown as-is rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by the cases that take their receiver from the invocation argument; receiver stays null
     * until create sets it on the copy.
     */
    public BackgroundJob(Object captured, Continuation completion, int classId) {
        super(2, completion);
        this.classId = classId;
        this.captured = captured;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown with its own type.
        // The declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
