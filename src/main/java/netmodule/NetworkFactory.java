/*
 * Builds the app's Retrofit on demand: a Gson with adapters for Date, CoreCefr and ContentType
 * goes to the core network module's createRetrofit, and the result is rebuilt on the HTTP client
 * from clientProvider.
 */
package netmodule;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midalia.core.mvvm.model.data.cefr.CoreCefr;
import content.ContentType;
import java.util.Date;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import org.garratra.module.app.module.NetworkModule;
import retrofit2.Retrofit;

/**
 * AppComponent2's provider of Retrofit: the core's Gson adapters and the network module's book
 * category adapter, on the component's HTTP client.
 */
public final class NetworkFactory implements Provider<Retrofit> {
    private final NetworkModule module;
    /**
     * Must yield a Context, since get() casts it.
     */
    private final Provider<?> applicationProvider;
    /**
     * Must yield an OkHttpClient, since get() casts it.
     */
    private final Provider<?> clientProvider;

    public NetworkFactory(NetworkModule module, Provider<?> applicationProvider, Provider<?> clientProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // Each call builds a new Gson and Retrofit, so whether one instance is shared depends on
        // how this provider is scoped.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new com.midalia.core.module.network.NetworkModule.DateGsonAdapter())
                .registerTypeAdapter(CoreCefr.class, new com.midalia.core.module.network.NetworkModule.CoreCefrGsonAdapter())
                .registerTypeAdapter(ContentType.class, new NetworkModule.BookCategoryGsonAdapter())
                .create();
        Retrofit retrofit = com.midalia.core.module.network.NetworkModule.INSTANCE
                .createRetrofit((Context) applicationProvider.get(), gson);
        // newBuilder keeps the base URL and converters that createRetrofit set and swaps in the
        // component's client.
        return retrofit.newBuilder().client((OkHttpClient) clientProvider.get()).build();
    }
}
