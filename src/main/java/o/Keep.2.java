package o;

// The rest of o.Keep: the factory method whose product (getCapacity) and feature
// (InterpolatorRes.invoke) have no file, no caller and no screen that asks a factory for
// something made from one feature alone, so what it is can't be told; it stays out of the build.
class Keep {
    public getCapacity createHostInfo() {
        return new getCapacity(this.resources.invoke());
    }

}
