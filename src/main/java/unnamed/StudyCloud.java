/*
 * A plain value holding two plot indices and two colour ints, with a frozen shared
 * defaultInstance, value equality and a fixed wire layout. It extends TransferObject and defines
 * no subtractFrom or addTo of its own. Copies are made through copyTo after copyFlagsTo. readFrom
 * and writeTo use the same order: lowerPlot, negativeColor, positiveColor, upperPlot.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudyCloud extends TransferObject implements Diffable {
	public static final StudyCloud defaultInstance = new StudyCloud();
	/**
	 * Both plot fields start at -1, while the colours start at the int default of 0.
	 */
	private int upperPlot = -1;
	private int lowerPlot = -1;
	private int positiveColor;
	private int negativeColor;

	static {
		defaultInstance.makeReadOnly();
	}

	public StudyCloud() {
	}

	public boolean equals(Object obj) {
		boolean result;
		if (this == obj) {
			result = true;
		} else if (!(obj instanceof StudyCloud)) {
			result = false;
		} else {
			StudyCloud studyCloud = (StudyCloud) obj;
			result = this.upperPlot == studyCloud.upperPlot && this.lowerPlot == studyCloud.lowerPlot
					&& this.positiveColor == studyCloud.positiveColor && this.negativeColor == studyCloud.negativeColor;
		}

		return result;
	}

	public int hashCode() {
		// The hash folds in the colours and then the plots with multiplier 29. The default values
		// 0, 0, -1 and -1 give 0, then 0, then -1, then -30.
		int h = this.negativeColor;
		h = h * 29 + this.positiveColor;
		h = h * 29 + this.lowerPlot;
		h = h * 29 + this.upperPlot;
		return h;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("StudyCloudTO{");
		sb.append("upper_plot").append('=').append(this.upperPlot).append(", ");
		sb.append("lower_plot").append('=').append(this.lowerPlot).append(", ");
		sb.append("positive_color").append('=').append(this.positiveColor).append(", ");
		sb.append("negative_color").append('=').append(this.negativeColor);
		sb.append('}');
		return sb.toString();
	}

	protected void copyTo(StudyCloud copy) {
		// copyFlagsTo brings over the base state before the four ints are assigned.
		super.copyFlagsTo(copy);
		copy.upperPlot = this.upperPlot;
		copy.lowerPlot = this.lowerPlot;
		copy.positiveColor = this.positiveColor;
		copy.negativeColor = this.negativeColor;
	}

	public void readFrom(DataReader in) throws IOException {
		int remote$ = in.getRegistrySize();
		// Registry sizes below 33 fail with InvalidObjectException; at 33 or more, the four ints
		// follow the base data in the order writeTo uses.
		if (remote$ < 33) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.readFrom(in);
			lowerPlot = in.readInt();
			negativeColor = in.readInt();
			positiveColor = in.readInt();
			upperPlot = in.readInt();
		}
	}

	public void writeTo(DataWriter out) throws IOException {
		int remote$ = out.getRegistrySize();
		if (remote$ < 33) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.writeTo(out);
			out.writeInt(lowerPlot);
			out.writeInt(negativeColor);
			out.writeInt(positiveColor);
			out.writeInt(upperPlot);
		}
	}

	protected Object createCopy() {
		StudyCloud copy = new StudyCloud();
		copyTo(copy);
		return copy;
	}
}
