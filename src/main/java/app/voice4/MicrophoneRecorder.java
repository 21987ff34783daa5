/*
 * Records a fixed length of microphone audio into a byte array inside a coroutine. One class
 * serves two owners: mode 0 works for an IntentRecorder, and any other mode works for an
 * AudioSampleCollector. Both branches take the same steps and differ only in their messages and in
 * mode 1 wrapping a SecurityException from the AudioRecord constructor. Each run checks the
 * RECORD_AUDIO permission, sizes and opens an AudioRecord at 16000 Hz, reads until the requested
 * duration is filled, then stops and releases the recorder and returns the array without
 * suspending.
 */
package app.voice4;

import android.content.pm.PackageManager;
import android.media.AudioRecord;
import androidx.core.content.ContextCompat;
import kotlin.ResultKt;
import java.util.Arrays;
import kotlin.collections.ArraysKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * Two-argument suspend lambda that takes a CoroutineScope; the PCM array it builds is its result.
 */
public final class MicrophoneRecorder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope passed to create; invokeSuspend reads it back.
     */
    public Object L$0;
    /**
     * Picks the owner type and branch: 0 for IntentRecorder, anything else for
     * AudioSampleCollector.
     */
    public final int mode;
    public final Object owner;
    /**
     * Length to record in milliseconds; it alone sets the size of the returned array.
     */
    public final long durationMillis;

    public MicrophoneRecorder(Object owner, long durationMillis, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.owner = owner;
        this.durationMillis = durationMillis;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
            {
                MicrophoneRecorder recorder = new MicrophoneRecorder((IntentRecorder) this.owner, this.durationMillis, continuation, 0);
                recorder.L$0 = value;
                return recorder;
            }
            default:
            {
                MicrophoneRecorder recorder = new MicrophoneRecorder((AudioSampleCollector) this.owner, this.durationMillis, continuation, 1);
                recorder.L$0 = value;
                return recorder;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (this.mode) {
            case 0:
                return ((MicrophoneRecorder) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MicrophoneRecorder) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        long durationMillis = this.durationMillis;
        Object owner = this.owner;
        // Lower bound for both the AudioRecord buffer and the read chunk, raised to the platform
        // minimum when that is larger; a minimum of 1280 keeps 4096, while 6400 gives 6400 for
        // both.
        int chunkSize = 4096;
        switch (this.mode) {
            case 0:
            {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.L$0;
                // Checked on every run, before any recorder is created; a missing grant throws
                // SecurityException.
                if (ContextCompat.checkSelfPermission(((IntentRecorder) owner).context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    throw new SecurityException("Mikrofonbehörigheten togs bort.");
                }
                int bufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
                // getMinBufferSize reports errors as zero or negative values, so anything not
                // positive aborts here.
                if (bufferSize <= 0) {
                    throw new IllegalArgumentException("Mikrofonen kunde inte startas.");
                }
                AudioRecord audioRecord = new AudioRecord(6, 16000, 16, 2, bufferSize < 4096 ? 4096 : bufferSize);
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    throw new IllegalStateException("Mikrofonen kunde inte startas.");
                }
                // 16 kHz mono 16-bit PCM: 32000 bytes per second
                int targetBytes = (int) (32000 * durationMillis / 1000L);
                // Sized exactly to the duration: 2000 ms gives 32000 * 2000 / 1000 = 64000 bytes,
                // and 0 ms gives an empty array with the read loop skipped.
                byte[] pcm = new byte[targetBytes];
                if (bufferSize >= 4096) {
                    chunkSize = bufferSize;
                }
                byte[] buffer = new byte[chunkSize];
                try {
                    audioRecord.startRecording();
                    int offset = 0;
                    while (offset < targetBytes) {
                        // Runs before every read, so cancelling the coroutine throws here and the
                        // failure path below wipes the partial audio.
                        JobKt.ensureActive(getContext());
                        // Each read is capped at the space left, so pcm never overflows; with
                        // 64000 bytes and 4096-byte chunks, fifteen full reads fill 61440 and the
                        // last asks for 2560.
                        int read = audioRecord.read(buffer, 0, Math.min(chunkSize, targetBytes - offset), 0);
                        // A negative count is an AudioRecord error code and ends the recording; a
                        // zero count loops again without moving offset.
                        if (read < 0) {
                            throw new IllegalStateException("Mikrofonläsning misslyckades: " + read);
                        }
                        if (read > 0) {
                            ArraysKt.copyInto(buffer, pcm, offset, 0, read);
                            offset += read;
                        }
                    }
                } catch (Throwable e) {
                    // On any failure, cancellation included, the partial recording is zeroed
                    // before the exception is rethrown, and the finally block still clears the
                    // chunk buffer and stops and releases the recorder.
                    try {
                        Arrays.fill(pcm, (byte) 0);
                        throw e;
                    } finally {
                        Arrays.fill(buffer, (byte) 0);
                        // A failure from stop is caught and dropped so release still runs and the
                        // original exception is the one that propagates.
                        try {
                            audioRecord.stop();
                        } catch (Throwable stopError) {
                            ResultKt.createFailure(stopError);
                        }
                        audioRecord.release();
                    }
                }
                // Reached only on success; the same cleanup runs, but pcm is kept and returned.
                Arrays.fill(buffer, (byte) 0);
                try {
                    audioRecord.stop();
                } catch (Throwable stopError) {
                    ResultKt.createFailure(stopError);
                }
                audioRecord.release();
                return pcm;
            }
            default:
            {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.L$0;
                if (ContextCompat.checkSelfPermission(((AudioSampleCollector) owner).context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    throw new SecurityException("Microphone permission was revoked.");
                }
                int bufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
                if (bufferSize <= 0) {
                    throw new IllegalArgumentException("Microphone configuration is unavailable.");
                }
                AudioRecord audioRecord;
                // Unlike mode 0, a SecurityException from the constructor is rethrown with the
                // permission message, with the original attached as its cause.
                try {
                    audioRecord = new AudioRecord(6, 16000, 16, 2, bufferSize < 4096 ? 4096 : bufferSize);
                }
                catch (SecurityException securityException) {
                    throw new SecurityException("Microphone permission was revoked.", securityException);
                }
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    throw new IllegalStateException("Microphone could not be initialized.");
                }
                // 16 kHz mono 16-bit PCM: 32000 bytes per second
                int targetBytes = (int) (32000 * durationMillis / 1000L);
                byte[] pcm = new byte[targetBytes];
                // From here on, the chunk rule, read loop and cleanup match mode 0; only the
                // exception messages differ.
                if (bufferSize >= 4096) {
                    chunkSize = bufferSize;
                }
                byte[] buffer = new byte[chunkSize];
                try {
                    audioRecord.startRecording();
                    int offset = 0;
                    while (offset < targetBytes) {
                        JobKt.ensureActive(getContext());
                        int read = audioRecord.read(buffer, 0, Math.min(chunkSize, targetBytes - offset), 0);
                        if (read < 0) {
                            throw new IllegalStateException("Microphone read failed: " + read);
                        }
                        if (read > 0) {
                            ArraysKt.copyInto(buffer, pcm, offset, 0, read);
                            offset += read;
                        }
                    }
                } catch (Throwable e) {
                    try {
                        Arrays.fill(pcm, (byte) 0);
                        throw e;
                    } finally {
                        Arrays.fill(buffer, (byte) 0);
                        try {
                            audioRecord.stop();
                        } catch (Throwable stopError) {
                            ResultKt.createFailure(stopError);
                        }
                        audioRecord.release();
                    }
                }
                Arrays.fill(buffer, (byte) 0);
                try {
                    audioRecord.stop();
                } catch (Throwable stopError) {
                    ResultKt.createFailure(stopError);
                }
                audioRecord.release();
                return pcm;
            }
        }
    }
}
