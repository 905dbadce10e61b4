// Stand-in for a part the host lacks: Robolectric 4.18.1's ImageDecoder shadow has no SDK 35
// nCreate(FileDescriptor, long, boolean, Source), so ImageView.setImageURI on a file gets no decoder
// under LEGACY graphics. This shadow adds that form on top of Robolectric's own, reading the file
// through Robolectric's stream decoder (which gives a drawable of the image's size, its pixels left
// blank). robolectric.properties registers it for the tests.
package host;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

@Implements(ImageDecoder.class)
public class FdImageDecoderShadow extends ShadowImageDecoder {

    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source)
            throws IOException {
        // The length argument is ignored here, unlike in the platform's native method, which uses
        // it to bound what is read from fd.
        return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, source);
    }
}
