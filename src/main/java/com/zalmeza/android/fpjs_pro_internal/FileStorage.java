/*
 * Reads and writes named files under a cache subdirectory of the given files directory. Each
 * operation runs through Async.run and comes back as a Result. Both methods are synchronized on
 * the instance, so reads and writes on one storage object do not overlap. A read failure is
 * reduced to one of two shared errors: missing file or corrupt content.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.io.FileNotFoundException;

import kotlin.NoWhenBranchMatchedException;

public final class FileStorage implements ContentStorage {
    public final String directory;

    public static final String cacheDirName = CacheDirName.instance.value();

    public FileStorage(String filesDir) {
        // A null filesDir leaves directory null rather than building a path that begins with the
        // text "null".
        this.directory = filesDir != null ? filesDir + "/" + cacheDirName : null;
    }

    public final synchronized Result readFile(String fileName) {
        Result result = ResultCompat.convert(Async.run(new ReadFileAction(this, fileName)));
        if (!(result instanceof Success)) {
            if (!(result instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // A missing file is reported apart from other read errors
            StorageError error = ((Failure) result).error instanceof FileNotFoundException
                    ? FileMissingError.instance
                    : CorruptError.instance;
            result = new Failure(error);
        }
        return result;
    }

    public final synchronized Result writeFile(byte[] bytes, String fileName) {
        return Async.run(new WriteFileAction(this, fileName, bytes));
    }
}
