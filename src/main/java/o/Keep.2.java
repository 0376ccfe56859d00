package o;

// The rest of o.Keep: the factory methods whose presenters (getCapacity, setSpinEnabled, parseItem)
// and the features they take (InterpolatorRes.invoke, ag$a) have no file and no caller elsewhere,
// so what they are can't be told; these stay out of the build.
class Keep {
    public getCapacity createHostInfo() {
        return new getCapacity(this.resources.invoke());
    }

    public setSpinEnabled getSignupData() {
        return new setSpinEnabled(this.resources.ag$a(), ActivityResultContracts$CreateDocument.valueOf);
    }

    public parseItem createParseItem(onActionModeStarted onactionmodestarted) {
        return new parseItem(this.resources.onXdkEvent(), onactionmodestarted);
    }

}
