/*
 * Holds two texts and a kind, and writes those texts onto a ResourceWeakReference when invoked.
 * invoke casts its argument and passes it to applyTo, which checks the receiver, then assigns the
 * texts to its primary fields when kind is 0 and to its secondary fields otherwise. invoke then
 * returns the shared VoidResult.INSTANCE.
 */
package app.cast;

import app.cast.CastCallback;

import common.VoidResult;

import launcher.ResourceWeakReference;

import runtime.FunctionBase;

import util.NamedThreadFactory;

public final class CastActivityLambda extends FunctionBase implements CastCallback {
    public final int kind;
    public final String firstText;
    public final String secondText;

    @Override
    public final Object invoke(Object obj) {
        VoidResult result = VoidResult.INSTANCE;
        // Both branches are identical, so kind only matters inside applyTo; an argument of another
        // type fails the cast here.
        switch (this.kind) {
            case 0:
                applyTo((ResourceWeakReference) obj);
                return result;
            default:
                applyTo((ResourceWeakReference) obj);
                return result;
        }
    }

    // The kind selects which pair of receiver fields receives the two texts.
    public final void applyTo(ResourceWeakReference resourceWeakReference) {
        switch (this.kind) {
            case 0:
                NamedThreadFactory.checkParameterNotNull(resourceWeakReference, "$this$startCastActivity");
                resourceWeakReference.primaryText = this.firstText;
                resourceWeakReference.primarySubtext = this.secondText;
                return;
            // Any kind other than 0, for example 1 or -5, takes this branch.
            default:
                NamedThreadFactory.checkParameterNotNull(resourceWeakReference, "$this$startCastActivity");
                resourceWeakReference.secondaryText = this.firstText;
                resourceWeakReference.secondarySubtext = this.secondText;
                return;
        }
    }

    public CastActivityLambda(String firstText, String secondText, int kind) {
        super(1);
        this.kind = kind;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
