package ads;

import java.util.List;

/**
 * Stand-in for the ads SDK's request configuration: the ids of the test devices.
 */
public final class TestDeviceConfig {
    public final List<String> testDeviceIds;

    public TestDeviceConfig(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
