/*
 * Relays a status and its string, received as the two ResultCallback arguments, to the AdSession
 * given at construction through updateStatus after null checks.
 */
package ad.session.manager;

import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.model.ResultCallback;

import base.lang.check.Preconditions;
import strings.codec.ByteStringDecoder;
import strings.codec.StringDecoder;

public final class SessionStatusCallback implements ResultCallback {
    public final AdSession session;

    public SessionStatusCallback(AdSession adSession) {
        this.session = adSession;
    }

    @Override // app.model.ResultCallback
    public final void onResult(Object obj, Object obj2) {
        AdSession session = this.session;
        // The casts run before the checks, so a wrongly typed argument throws ClassCastException
        // first, while null arguments pass the casts and are caught below.
        AdStatus adStatus = (AdStatus) obj;
        String str = (String) obj2;

        Preconditions.checkNotNull(session, ByteStringDecoder.decode(new byte[]{}, 109));
        Preconditions.checkNotNullValue(adStatus, StringDecoder.decode(new byte[]{}, 34));
        Preconditions.checkNotNullValue(str, ByteStringDecoder.decode(new byte[]{}, 241));
        session.updateStatus(adStatus, str);
    }
}
