/*
 * Tests two Glide ResourceDecoders. DrawableDecoder wraps a drawable that is already decoded. The
 * animated WebP stream decoder is only asked whether it accepts a given header. The first test
 * checks the size, class and copying behaviour of the wrapped resource. The second builds two
 * headers that differ in one byte.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableDecoderTest {

    @Test
    public void decodeWrapsTheDrawableAndHandsOutCopies() {
        BitmapDrawable source = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        DrawableDecoder decoder = new DrawableDecoder();
        assertTrue(decoder.handles(source, new Options()));

        // A 1 by 1 target is requested, yet the size checked below still comes from the 4 by 3
        // bitmap, so the target size does not rescale anything.
        Resource<Drawable> resource = decoder.decode(source, 1, 1, new Options());
        assertEquals(BitmapDrawable.class, resource.getResourceClass());
        // An ARGB_8888 pixel takes 4 bytes, so 4 wide times 3 high times 4 gives 48 bytes.
        assertEquals(4 * 3 * 4, resource.getSize());
        // get hands back a drawable other than the source that still shares the source's bitmap,
        // so no pixel data is duplicated.
        Drawable copy = resource.get();
        assertNotSame(source, copy);
        assertSame(source.getBitmap(), ((BitmapDrawable) copy).getBitmap());
    }

    @Test
    public void animatedWebpDecoderHandlesOnlyAnimatedWebp() throws Exception {
        // The decoder is built from a one-element header parser list and an array pool, and then
        // it only answers handles.
        ResourceDecoder<InputStream, Drawable> decoder = AnimatedWebpDecoder.streamDecoder(Collections.singletonList(new DefaultImageHeaderParser()),
                        new LruArrayPool());
        // The two streams differ only in the flags value, so the decoder's choice depends on that
        // byte alone.
        assertTrue(decoder.handles(webp(0x02), new Options()));
        assertFalse(decoder.handles(webp(0x00), new Options()));
    }

    /** A WebP extended header whose flags byte says animated (0x02) or not. */
    private static ByteArrayInputStream webp(int flags) {
        byte[] header = "RIFF\0\0\0\0WEBPVP8X\n\0\0\0?\0\0\0\0\0\0\0\0\0".getBytes(StandardCharsets.ISO_8859_1);
        // ISO-8859-1 maps each char to exactly one byte, so index 20 of the array is the same
        // position as in the string, and the flags under test overwrite it.
        header[20] = (byte) flags;
        return new ByteArrayInputStream(header);
    }
}
