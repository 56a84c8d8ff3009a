// Stand-in for the Amplitude SDK's entry point: one AmplitudeClient per process.
package com.amplitude.api;

public class Amplitude {
    private static final AmplitudeClient instance = new AmplitudeClient();

    public static AmplitudeClient getInstance() {
        return instance;
    }
}
