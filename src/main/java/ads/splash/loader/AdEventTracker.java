package ads.splash.loader;

import app.model.Consumer;
import app.ad.model.AdResult;
import app.net.setup.splash.log.AdLogger;
import strings.codec.ByteStringDecoder;

/**
 * Logs each ad result it receives.
 */
public final class AdEventTracker implements  Consumer<AdResult<?>>{
    public static final AdEventTracker INSTANCE=new  AdEventTracker();
    @Override
    public final void accept(AdResult<?> event){
        // Reads the loader's companion; the value itself is not used.
        SplashAdLoader.Companion companion=SplashAdLoader.Companion;
        AdLogger.debug(AdLogTag.INSTANCE,ByteStringDecoder.decode(new byte[]{},42),ByteStringDecoder.decode(new byte[]{},10)+event,null,4,null);

    }

}
