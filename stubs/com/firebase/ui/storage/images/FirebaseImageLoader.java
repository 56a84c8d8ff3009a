// Stand-in for FirebaseUI Storage's Glide loader: reads a StorageReference's bytes from the
// in-memory FirebaseStorage as an InputStream. Its source key is the reference's path (UTF-8
// bytes), so a Glide Key that writes ref.getPath() the same way names the same disk-cache entry.
package com.firebase.ui.storage.images;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    /** Registered by the app's Glide module for StorageReference → InputStream. */
    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(StorageReference ref, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(ref.getPath()), new Fetcher(ref));
    }

    @Override
    public boolean handles(StorageReference ref) {
        return true;
    }

    private static class Fetcher implements DataFetcher<InputStream> {
        private final StorageReference ref;

        Fetcher(StorageReference ref) {
            this.ref = ref;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            // Reads the whole object at once on the calling thread, with no size limit, while
            // FirebaseUI streams it through StorageReference.getStream().
            Task<byte[]> bytes = ref.getBytes(Long.MAX_VALUE);
            if (bytes.isSuccessful()) callback.onDataReady(new ByteArrayInputStream(bytes.getResult()));
            else callback.onLoadFailed(bytes.getException());
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
