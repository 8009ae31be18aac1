package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the ads SDK's request (the SDK is not served here): it carries only its data.
 */
public class AdRequest {
    public final Bundle requestData = new Bundle();

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
