/*
 * Static helpers the player setup calls for its data source and renderer factories.
 */
package playback;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

/** Builds the data source and renderers factories of the player. */
public final class PlayerUtil {

    private PlayerUtil() {
    }

    public static DataSource.Factory getDataSourceFactory(Context context) {
        // DefaultDataSource picks a source by URI scheme, so local, asset and network URIs all
        // work.
        return new DefaultDataSource.Factory(context);
    }

    /**
     * Extension renderers are always enabled; the flag only decides whether they are tried before
     * the built-in ones (PREFER) or after them (ON).
     */
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(preferExtensionRenderer
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }
}
