// Stand-in for a part of the ad aggregator's CSJ channel (the aggregator SDK is not served by any registry; no network):
// the record of a loaded native ad that its listeners report on; no member is called.
package com.ixvomex.same.walk;

public class AdInfoHolder {
}
