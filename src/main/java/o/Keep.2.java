package o;

// The rest of o.Keep, out of the build: neither its product (getCapacity) nor its feature
// (InterpolatorRes.invoke) is in the project, and nothing tells what they are.
class Keep {
    public getCapacity createHostInfo() {
        return new getCapacity(this.resources.invoke());
    }

}
