package mhk.audio.modem;

/**
 * Simple bit clock recovery loop; PLLPut returns true at each bit sampling point.
 */
public class PLL {

    private double phase_inc;
    private double bit_phase;
    private double prev;

    public PLL (int bitrate, float samplerate) {
        // Fraction of a bit advanced per sample; e.g. 1200 bit/s at 48000 Hz gives 0.025, so 40
        // samples per bit.
        this.phase_inc = bitrate/samplerate;
        this.bit_phase = 0;
        this.prev      = 0;
    }

    public boolean PLLPut(double input) {
        // on a zero crossing, pull the bit phase towards the middle of the bit
        if(input*this.prev < 0) {
            // Correction grows with the square root of the distance from mid-bit, so crossings far
            // off centre pull harder.
            double corr = this.phase_inc*Math.sqrt(Math.abs(this.bit_phase-0.5));
            if (this.bit_phase < 0.5)
                this.bit_phase += corr;
            else
                this.bit_phase -= this.phase_inc + corr;
        }
        this.prev = input;
        this.bit_phase += this.phase_inc;
        // Wraps once per bit period, which is the sampling point reported to the caller.
        if(this.bit_phase > 1) {
            this.bit_phase -= 1;
            return true;
        }
        else return false;
    }
}
