/*
 * Maps RequestState ordinals to switch case numbers: success 1, response failure 2, failure 3,
 * unauthorized 4. The array is sized to the enum, so any other constant stays 0 and falls to the
 * default case.
 */
package unnamed;

import com.torberio.scoop.model.RequestState;

public final class RequestStateSwitchMap {
    public static final int[] $SwitchMap$com$torberio$scoop$model$RequestState = new int[RequestState.values().length];

    static {
        $SwitchMap$com$torberio$scoop$model$RequestState[RequestState.RESPONSE_SUCCESS.ordinal()] = 1;
        $SwitchMap$com$torberio$scoop$model$RequestState[RequestState.RESPONSE_FAILURE.ordinal()] = 2;
        $SwitchMap$com$torberio$scoop$model$RequestState[RequestState.FAILURE.ordinal()] = 3;
        $SwitchMap$com$torberio$scoop$model$RequestState[RequestState.UN_AUTHORIZED.ordinal()] = 4;
    }
}
