package o;

// The rest of o.Keep, out of the build: nothing calls this factory method, and neither its
// product (getCapacity) nor its feature (InterpolatorRes.invoke) is in the project.
class Keep {
    public getCapacity createHostInfo() {
        return new getCapacity(this.resources.invoke());
    }

}
