package com.zalmeza.android.fpjs_pro_internal;

import java.io.FileNotFoundException;

import kotlin.NoWhenBranchMatchedException;

public final class FileStorage implements ContentStorage {
    public final String directory;

    public static final String fileSuffix = CacheDirName.instance.value();

    public FileStorage(String str) {
        this.directory = str != null ? str + "/" + fileSuffix : null;
    }

    public final synchronized Result readFile(String str) {
        Result result = ResultCompat.convert(Async.run(new ReadFileAction(this, str)));
        if (!(result instanceof Success)) {
            if (!(result instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // A missing file is reported apart from other read errors
            StorageError error = ((Throwable) ((Failure) result).error) instanceof FileNotFoundException
                    ? FileMissingError.instance
                    : CorruptError.instance;
            result = new Failure(error);
        }
        return result;
    }

    public final synchronized Result writeFile(byte[] bytes, String str) {
        return Async.run(new WriteFileAction(this, str, bytes));
    }
}
