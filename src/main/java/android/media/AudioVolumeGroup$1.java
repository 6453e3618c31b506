/*
 * Supplies the Parcelable.Creator that rebuilds an AudioVolumeGroup from a Parcel and allocates
 * arrays of that type. The constructor, createFromParcel and newArray do not run their bodies
 * directly. Each forwards to a static link method that resolves a CallSite once, through the
 * bootstrap method in Robolectric's InvokeDynamicSupport, and then invokes its target. Each
 * bootstrap is handed the matching private $$robo$$-prefixed method, which holds the plain body.
 * Resolved sites, handles and linkage errors are cached by slot number in the shared Linkage.cells
 * array, so every slot number used here must be unique and below its length of 9.
 */
package android.media;

import org.robolectric.internal.bytecode.ShadowedObject;

public class AudioVolumeGroup$1 implements android.os.Parcelable.Creator<android.media.AudioVolumeGroup>, ShadowedObject {
	 /**
	  * $$robo$init must run first so that __robo_data__ is already set when the constructor call
	  * site in slot 0 is invoked.
	  */
	 AudioVolumeGroup$1() {
		$$robo$init();
		linkConstructor(this);
	}

	/**
	 * Resolves, or reuses, the call site in slot 3 and returns whatever its target produces for
	 * this parcel.
	 */
	public android.media.AudioVolumeGroup createFromParcel(android.os.Parcel source) {
		return linkCreateFromParcel(this, source);
	}

	/**
	 * Goes through the call site in slot 5; its bootstrap is handed the body that allocates the
	 * array.
	 */
	public android.media.AudioVolumeGroup[] newArray(int size) {
		return linkNewArray(this, size);
	}

	public Object $$robo$getData() {
		return this.__robo_data__;
	}

	/**
	 * The null check makes repeated calls harmless, so the linked "initializing" site in slot 7 is
	 * invoked only while the field is still empty.
	 */
	protected void $$robo$init() {
		if (this.__robo_data__ == null) { this.__robo_data__ = linkInitializing(this); }
	}

	/**
	 * Per-instance data from the "initializing" call site; it stays null until $$robo$init runs
	 * and is exposed through $$robo$getData.
	 */
	public Object __robo_data__;

	private void $$robo$$android_media_AudioVolumeGroup_1$__constructor__() {
		// empty constructor
	}

	/**
	 * Starts from a default instance, whose groupId is 0, and lets readFromParcel fill whatever
	 * fields the length-prefixed record actually contains.
	 */
	private final android.media.AudioVolumeGroup $$robo$$android_media_AudioVolumeGroup_1$createFromParcel(android.os.Parcel in) {
		final android.media.AudioVolumeGroup _aidl_out = new android.media.AudioVolumeGroup();
		_aidl_out.readFromParcel(in);
		return _aidl_out;
	}

	/**
	 * Every element starts as null, and a negative size throws NegativeArraySizeException.
	 */
	private final android.media.AudioVolumeGroup[] $$robo$$android_media_AudioVolumeGroup_1$newArray(int size) {
		return new android.media.AudioVolumeGroup[size];
	}

	private void __constructor__() {
		$$robo$$android_media_AudioVolumeGroup_1$__constructor__();
	}

	/**
	 * Read the slot first; only on a miss build the site from the lookup, name, expected type,
	 * body handle and flag 0. Keep stores it with compareAndSet, so if two threads race, both go
	 * on with whichever entry landed first. A LinkageError is cached too, and get rethrows it on
	 * every later call.
	 */
	private static void linkConstructor(android.media.AudioVolumeGroup$1 instance) {
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null) {
			try {
				// The five arguments line up with bootstrapType (Lookup, String, MethodType,
				// MethodHandle, int), and site checks that the returned target has exactly the
				// type passed third.
				linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
			} catch (java.lang.LinkageError e) {
				linkage = Linkage.keep(0, null, e);
			}
		}
		// invokeExact needs the call's static type to be exactly (AudioVolumeGroup$1)void,
		// matching constructorType; pass rethrows any Throwable unchanged, without wrapping it.
		try {
			((java.lang.invoke.CallSite) linkage.get()).getTarget().invokeExact(instance);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Slot 1 holds the bootstrap handle. A ReflectiveOperationException from the lookup is turned
	 * into a LinkageError by failure, so it is cached and rethrown like any other linkage error.
	 */
	private static java.lang.invoke.MethodHandle bootstrapHandle() {
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(org.robolectric.internal.bytecode.InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
			} catch (java.lang.ReflectiveOperationException e) {
				linkage = Linkage.keep(1, null, Linkage.failure(e));
			} catch (java.lang.LinkageError e) {
				linkage = Linkage.keep(1, null, e);
			}
		}
		return (java.lang.invoke.MethodHandle) linkage.get();
	}

	/**
	 * The resulting type is (Lookup, String, MethodType, MethodHandle, int)CallSite.
	 */
	private static java.lang.invoke.MethodType bootstrapType() {
		final java.lang.Class[] pTypes = {
				java.lang.invoke.MethodHandles.Lookup.class,
				java.lang.String.class,
				java.lang.invoke.MethodType.class,
				java.lang.invoke.MethodHandle.class,
				int.class};
		return java.lang.invoke.MethodType.methodType(java.lang.invoke.CallSite.class, pTypes);
	}

	/**
	 * The receiver is the first parameter because the site is invoked statically, with the
	 * instance passed in as an argument.
	 */
	private static java.lang.invoke.MethodType constructorType() {
		final java.lang.Class[] pTypes = {android.media.AudioVolumeGroup$1.class};
		return java.lang.invoke.MethodType.methodType(void.class, pTypes);
	}

	/**
	 * findSpecial, with this class as its own caller, yields a non-virtual handle to the private
	 * body; the receiver prepended to its parameters turns it into (AudioVolumeGroup$1)void, the
	 * same shape as constructorType.
	 */
	private static java.lang.invoke.MethodHandle constructorHandle() {
		Linkage linkage = Linkage.cells.get(2);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(2, java.lang.invoke.MethodHandles.lookup().findSpecial(android.media.AudioVolumeGroup$1.class, "$$robo$$android_media_AudioVolumeGroup_1$__constructor__", constructorImplType(), android.media.AudioVolumeGroup$1.class), null);
			} catch (java.lang.ReflectiveOperationException e) {
				linkage = Linkage.keep(2, null, Linkage.failure(e));
			} catch (java.lang.LinkageError e) {
				linkage = Linkage.keep(2, null, e);
			}
		}
		return (java.lang.invoke.MethodHandle) linkage.get();
	}

	private static java.lang.invoke.MethodType constructorImplType() {
		final java.lang.Class[] pTypes = {};
		return java.lang.invoke.MethodType.methodType(void.class, pTypes);
	}

	/**
	 * Slot 3 holds the createFromParcel site. The cast to AudioVolumeGroup gives invokeExact the
	 * exact return type, (AudioVolumeGroup$1, Parcel)AudioVolumeGroup, that the site was checked
	 * against.
	 */
	private static android.media.AudioVolumeGroup linkCreateFromParcel(android.media.AudioVolumeGroup$1 instance, android.os.Parcel source) {
		Linkage linkage = Linkage.cells.get(3);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "createFromParcel", createFromParcelType(), createFromParcelImplHandle(), 0), null);
			} catch (java.lang.LinkageError e) {
				linkage = Linkage.keep(3, null, e);
			}
		}
		try {
			return (android.media.AudioVolumeGroup) ((java.lang.invoke.CallSite) linkage.get()).getTarget().invokeExact(instance, source);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static java.lang.invoke.MethodType createFromParcelType() {
		final java.lang.Class[] pTypes = {
				android.media.AudioVolumeGroup$1.class,
				android.os.Parcel.class};
		return java.lang.invoke.MethodType.methodType(android.media.AudioVolumeGroup.class, pTypes);
	}

	/**
	 * Slot 4 caches the non-virtual handle to the private createFromParcel body.
	 */
	private static java.lang.invoke.MethodHandle createFromParcelImplHandle() {
		Linkage linkage = Linkage.cells.get(4);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(4, java.lang.invoke.MethodHandles.lookup().findSpecial(android.media.AudioVolumeGroup$1.class, "$$robo$$android_media_AudioVolumeGroup_1$createFromParcel", createFromParcelImplType(), android.media.AudioVolumeGroup$1.class), null);
			} catch (java.lang.ReflectiveOperationException e) {
				linkage = Linkage.keep(4, null, Linkage.failure(e));
			} catch (java.lang.LinkageError e) {
				linkage = Linkage.keep(4, null, e);
			}
		}
		return (java.lang.invoke.MethodHandle) linkage.get();
	}

	private static java.lang.invoke.MethodType createFromParcelImplType() {
		final java.lang.Class[] pTypes = {android.os.Parcel.class};
		return java.lang.invoke.MethodType.methodType(android.media.AudioVolumeGroup.class, pTypes);
	}

	/**
	 * Slot 5 holds the newArray site; the int size is passed unboxed so the exact type
	 * (AudioVolumeGroup$1, int)AudioVolumeGroup[] matches.
	 */
	private static android.media.AudioVolumeGroup[] linkNewArray(android.media.AudioVolumeGroup$1 instance, int size) {
		Linkage linkage = Linkage.cells.get(5);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(5, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "newArray", newArrayType(), newArrayImplHandle(), 0), null);
			} catch (java.lang.LinkageError e) {
				linkage = Linkage.keep(5, null, e);
			}
		}
		try {
			return (android.media.AudioVolumeGroup[]) ((java.lang.invoke.CallSite) linkage.get()).getTarget().invokeExact(instance, size);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static java.lang.invoke.MethodType newArrayType() {
		final java.lang.Class[] pTypes = {
				android.media.AudioVolumeGroup$1.class,
				int.class};
		return java.lang.invoke.MethodType.methodType(android.media.AudioVolumeGroup[].class, pTypes);
	}

	/**
	 * Slot 6 caches the handle to the private newArray body.
	 */
	private static java.lang.invoke.MethodHandle newArrayImplHandle() {
		Linkage linkage = Linkage.cells.get(6);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(6, java.lang.invoke.MethodHandles.lookup().findSpecial(android.media.AudioVolumeGroup$1.class, "$$robo$$android_media_AudioVolumeGroup_1$newArray", newArrayImplType(), android.media.AudioVolumeGroup$1.class), null);
			} catch (java.lang.ReflectiveOperationException e) {
				linkage = Linkage.keep(6, null, Linkage.failure(e));
			} catch (java.lang.LinkageError e) {
				linkage = Linkage.keep(6, null, e);
			}
		}
		return (java.lang.invoke.MethodHandle) linkage.get();
	}

	private static java.lang.invoke.MethodType newArrayImplType() {
		final java.lang.Class[] pTypes = {int.class};
		return java.lang.invoke.MethodType.methodType(android.media.AudioVolumeGroup[].class, pTypes);
	}

	/**
	 * Unlike the other sites, this one is bootstrapped with only a lookup, a name and a type, with
	 * no body handle and no flag, and its target returns the object that becomes __robo_data__.
	 */
	private static java.lang.Object linkInitializing(android.media.AudioVolumeGroup$1 instance) {
		Linkage linkage = Linkage.cells.get(7);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(7, Linkage.site(initializingBootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "initializing", initializingType()), null);
			} catch (java.lang.LinkageError e) {
				linkage = Linkage.keep(7, null, e);
			}
		}
		try {
			return ((java.lang.invoke.CallSite) linkage.get()).getTarget().invokeExact(instance);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Slot 8 caches bootstrapInit, whose three-parameter type comes from
	 * initializingBootstrapType.
	 */
	private static java.lang.invoke.MethodHandle initializingBootstrapHandle() {
		Linkage linkage = Linkage.cells.get(8);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(8, java.lang.invoke.MethodHandles.lookup().findStatic(org.robolectric.internal.bytecode.InvokeDynamicSupport.class, "bootstrapInit", initializingBootstrapType()), null);
			} catch (java.lang.ReflectiveOperationException e) {
				linkage = Linkage.keep(8, null, Linkage.failure(e));
			} catch (java.lang.LinkageError e) {
				linkage = Linkage.keep(8, null, e);
			}
		}
		return (java.lang.invoke.MethodHandle) linkage.get();
	}

	private static java.lang.invoke.MethodType initializingBootstrapType() {
		final java.lang.Class[] pTypes = {
				java.lang.invoke.MethodHandles.Lookup.class,
				java.lang.String.class,
				java.lang.invoke.MethodType.class};
		return java.lang.invoke.MethodType.methodType(java.lang.invoke.CallSite.class, pTypes);
	}

	private static java.lang.invoke.MethodType initializingType() {
		final java.lang.Class[] pTypes = {android.media.AudioVolumeGroup$1.class};
		return java.lang.invoke.MethodType.methodType(java.lang.Object.class, pTypes);
	}

	// Caches each resolved call site or handle, or the linkage error it failed with.
	private static final class Linkage {
		private Linkage(java.lang.Object value, java.lang.LinkageError error) {
			this.value = value;
			this.error = error;
		}
		/**
		 * Nine slots, numbered 0 to 8, one for each site or handle this class resolves.
		 */
		static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(9);
		final java.lang.Object value;
		final java.lang.LinkageError error;
		/**
		 * Only the first entry written to a slot survives; a later call gets back the existing
		 * entry, so a cached success or failure is never replaced.
		 */
		static Linkage keep(int n, java.lang.Object value, java.lang.LinkageError error) {
			cells.compareAndSet(n, null, new Linkage(value, error));
			return cells.get(n);
		}
		/**
		 * A failed entry throws the same stored error object each time it is read, instead of
		 * trying the lookup again.
		 */
		java.lang.Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}
		/**
		 * args[2] is the expected MethodType. A result that is not a CallSite, or whose target
		 * type differs from it, fails. Errors pass through unchanged, and every other Throwable is
		 * wrapped in BootstrapMethodError.
		 */
		static java.lang.Object site(java.lang.invoke.MethodHandle bootstrap, java.lang.Object... args) {
			try {
				java.lang.Object site = bootstrap.invokeWithArguments(args);
				java.lang.invoke.CallSite callSite;
				if (!(site instanceof java.lang.invoke.CallSite)) {
					throw new java.lang.ClassCastException();
				}
				callSite = (java.lang.invoke.CallSite) site;
				if (!callSite.getTarget().type().equals(args[2])) {
					throw new java.lang.invoke.WrongMethodTypeException();
				}
				return callSite;
			} catch (java.lang.Error e) {
				throw e;
			} catch (java.lang.Throwable t) {
				throw new java.lang.BootstrapMethodError(t);
			}
		}
		/**
		 * Requires a bootstrap with at least two parameters, the first being Lookup. invoke on an
		 * identity handle for the class in args[2] converts the result to that type, and a
		 * mismatch ends up as BootstrapMethodError.
		 */
		static java.lang.Object constant(java.lang.invoke.MethodHandle bootstrap, java.lang.Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
					throw new java.lang.BootstrapMethodError();
				}
				return java.lang.invoke.MethodHandles.identity((java.lang.Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (java.lang.Error e) {
				throw e;
			} catch (java.lang.Throwable t) {
				throw new java.lang.BootstrapMethodError(t);
			}
		}
		/**
		 * A LinkageError cause is returned as it is. Otherwise, for example, a
		 * NoSuchMethodException with no cause becomes a NoSuchMethodError with the same message
		 * and that exception as its cause. Unmatched types fall back to
		 * IncompatibleClassChangeError.
		 */
		static java.lang.LinkageError failure(java.lang.ReflectiveOperationException e) {
			if (e.getCause() instanceof java.lang.LinkageError) {
				return (java.lang.LinkageError) e.getCause();
			}
			java.lang.LinkageError result = new java.lang.IncompatibleClassChangeError(e.getMessage());
			if (e instanceof java.lang.IllegalAccessException) {
				result = new java.lang.IllegalAccessError(e.getMessage());
			}
			if (e instanceof java.lang.NoSuchMethodException) {
				result = new java.lang.NoSuchMethodError(e.getMessage());
			}
			if (e instanceof java.lang.NoSuchFieldException) {
				result = new java.lang.NoSuchFieldError(e.getMessage());
			}
			result.initCause(e.getCause() == null ? e : e.getCause());
			return result;
		}
		/**
		 * The cast to T is erased, so checked exceptions escape without being declared. The
		 * RuntimeException return type lets callers write "throw pass(e)" to end the path.
		 */
		static <T extends java.lang.Throwable> java.lang.RuntimeException pass(java.lang.Throwable e) throws T{
			throw (T)e;
		}
	}
}
