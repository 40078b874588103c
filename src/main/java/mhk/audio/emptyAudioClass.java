package mhk.audio;

/**
 * Empty placeholder class.
 */
public class emptyAudioClass {
}
