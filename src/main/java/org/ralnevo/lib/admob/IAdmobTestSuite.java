package org.ralnevo.lib.admob;

/**
 * The ad test suite that the game hands in through ralnevo_Admob.testSuite; runTestSuite runs it
 * with the app id of the init config.
 */
public interface IAdmobTestSuite {
    /**
     * appId is the "appid" value of the init config, e.g. "app-1" in AdmobTest.
     */
    void run(String appId);
}
