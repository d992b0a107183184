/*
 * Coroutine body that saves an in-memory byte array under the activity's cache directory. invoke
 * creates a fresh instance and runs invokeSuspend directly, so the File or null it yields becomes
 * the coroutine's value.
 */
package app.network;

import kotlin.ResultKt;

import com.web2native.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Writes the bytes to a file in the cache directory and returns it, or null on failure. */
public final class SaveToCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final MainActivity activity;
        public final String fileName;
        public final byte[] bytes;

        public SaveToCacheCoroutine(MainActivity activity, String fileName, byte[] bytes, Continuation completion) {
            super(2, completion);
            this.activity = activity;
            this.fileName = fileName;
            this.bytes = bytes;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Unlike a body that returns Unit, this passes invokeSuspend's result, the File or
            // null, back to the caller.
            return ((SaveToCacheCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return new SaveToCacheCoroutine(this.activity, this.fileName, this.bytes, completion);
        }

        @Override
        public final Object invokeSuspend(Object value) {
            ResultKt.throwOnFailure(value);
            try {
                // fileName is resolved relative to the cache directory, and an existing file with
                // that name is truncated and overwritten.
                File cacheFile = new File(this.activity.getCacheDir(), this.fileName);
                // Try-with-resources closes the stream even when write fails; an IOException
                // thrown on close is caught below as well.
                try (FileOutputStream outputStream = new FileOutputStream(cacheFile)) {
                    outputStream.write(this.bytes);
                }
                return cacheFile;
            } catch (IOException e) {
                e.printStackTrace();
                // Only an IOException becomes null; a null bytes array throws
                // NullPointerException, which is not caught here.
                return null;
            }
        }
    }
