/*
 * Value object keyed by a single non-null type string; equality, hash and text form all derive
 * from that string.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;

public final class PerformanceData {

	private String type;

	public PerformanceData(String type){
		Intrinsics.checkNotNullParameter(type, "type");
		this.type = type;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PerformanceData)) {
			return false;
		}
		PerformanceData performanceData = (PerformanceData) obj;
		if (!Intrinsics.areEqual(type, performanceData.type)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Cannot throw on null because the constructor rejects a null type, and equal objects
		// share the string's hash.
		return type.hashCode();
	}

	@Override
	public String toString() {
	    final String type = this.type;
		return "PerformanceData(type=" + type + ")";
	}
}
