/*
 * Represents a performance session with a random id, a sampled flag and gauge data. The create
 * method makes a new session and decides sampling by comparing Math.random against a rate resolved
 * from several config sources. Sessions can be turned into protos and written to or read from a
 * Parcel in a fixed field order. toProtoArray converts a list and reorders it so that a sampled
 * session is placed first.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;

import message.ProtoMessage;

import perfconfig.PerfConfig;
import perfconfig.SamplingConfigParam;

import java.util.List;
import java.util.UUID;

import values.ConfigValue;
import values.GaugeData;

import proto.PerfSessionProto;

/**
 * A class representing a session including GaugeData
 */
public final class PerfSession implements Parcelable {

    public static PerfSession create() {
        // A random UUID with its hyphens removed, giving 32 hex characters.
        String randomId = UUID.randomUUID().toString().replace("-", "");
        PerfSession sessionBuilderAndroid = new PerfSession(randomId, new Checks());
        PerfConfig config = PerfConfig.getInstance();
        boolean distributionFactory = false;
        // When performance config is disabled, no rate is resolved and the session stays
        // unsampled.
        if (config.isEnabled()) {
            double random = Math.random();
            SamplingConfigParam samplingConfigParameter;
            // Lazily creates the shared sampling parameter under its class lock, so concurrent
            // callers end up with one instance.
            synchronized (SamplingConfigParam.class) {
                if (SamplingConfigParam.instance == null) {
                    SamplingConfigParam.instance = new SamplingConfigParam();
                }
                samplingConfigParameter = SamplingConfigParam.instance;
            }
            ConfigValue<Float> configValueOrSet = config.getFirebaseRate(samplingConfigParameter);
            float sampleRate;
            // Tries each rate source in turn and falls back to 1%.
            resolved: {
                if (configValueOrSet.isPresent()) {
                    // Only this first source is stored as a percentage and divided by 100, so 50
                    // becomes 0.5; the remote and default rates below are used as given.
                    sampleRate = configValueOrSet.get().floatValue() / 100.0f;
                    if (config.isValidRate(sampleRate)) {
                        break resolved;
                    }
                }
                ConfigValue<Float> remoteRate = config.getRemoteRate(samplingConfigParameter);
                if (remoteRate.isPresent() && config.isValidRate(remoteRate.get().floatValue())) {
                    // A valid remote rate is also written to the config cache before it is used.
                    config.cache.setValue("com.google.firebase.perf.SessionSamplingRate", remoteRate.get().floatValue());
                    sampleRate = remoteRate.get().floatValue();
                } else {
                    ConfigValue<Float> defaultRate = config.getDefaultRate(samplingConfigParameter);
                    if (defaultRate.isPresent() && config.isValidRate(defaultRate.get().floatValue())) {
                        sampleRate = defaultRate.get().floatValue();
                    } else {
                        sampleRate = Float.valueOf(0.01F);
                    }
                }
            }
            // For example, with a rate of 0.01 a draw of 0.005 is sampled and 0.2 is not; a rate
            // of 1 samples every session.
            distributionFactory = random < sampleRate;
        }

        sessionBuilderAndroid.sampled = distributionFactory;
        return sessionBuilderAndroid;
    }

    /**
     * Together with sampled, written to the parcel in the order id, sampled, gauge data.
     */
    public final String sessionId;
    public boolean sampled = false;
    public final GaugeData gaugeData;

    /**
     * The second argument is not stored; the sampled flag starts false and gauge data starts
     * empty.
     */
    public PerfSession(String str, Checks semanticsOwnerListener) {
        this.sessionId = str;
        this.gaugeData = new GaugeData();
    }

    /**
     * The reads must mirror the order in writeToParcel; the sampled flag is read back from a
     * single byte, and any nonzero value means true.
     */
    public PerfSession(Parcel parcel) {
        this.sessionId = parcel.readString();
        this.sampled = parcel.readByte() != 0;
        this.gaugeData = (GaugeData) parcel.readParcelable(GaugeData.class.getClassLoader());
    }

    public final PerfSessionProto toProto() {
        ProtoMessage.Builder newBuilder = PerfSessionProto.newBuilder();
        String cachedValueHolderCriteria = this.sessionId;

        newBuilder.ensureMutable();
        PerfSessionProto.setSessionId((PerfSessionProto) newBuilder.instance, cachedValueHolderCriteria);
        // The sampled field is set on the proto only when true, so an unsampled session leaves it
        // at its default.
        if (this.sampled) {
            newBuilder.ensureMutable();
            PerfSessionProto.setSampled((PerfSessionProto) newBuilder.instance);
        }
        return (PerfSessionProto) newBuilder.build();
    }

    /**
     * Returns null for an empty list; otherwise an array the same size as the list, with each
     * session converted once.
     */
    public static PerfSessionProto[] toProtoArray(List<PerfSession> syntheticAccessor) {
        if (syntheticAccessor.isEmpty()) {
            return null;
        }
        PerfSessionProto[] associateWithOrThrow = new PerfSessionProto[syntheticAccessor.size()];
        PerfSessionProto parentHandle = syntheticAccessor.get(0).toProto();
        boolean isVertical = false;
        for (int i = 1; i < syntheticAccessor.size(); i++) {
            PerfSessionProto proto = syntheticAccessor.get(i).toProto();
            // The first sampled session at index 1 or later swaps places with the first session.
            // For example, with [a, b, c] where only c is sampled, the result is [c, b, a]; when
            // none of them qualify, the order is kept.
            if (!isVertical && syntheticAccessor.get(i).sampled) {
                associateWithOrThrow[0] = proto;
                associateWithOrThrow[i] = parentHandle;
                isVertical = true;
            } else {
                associateWithOrThrow[i] = proto;
            }
        }
        if (!isVertical) {
            associateWithOrThrow[0] = parentHandle;
        }
        return associateWithOrThrow;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them back.
     */
    @Override
    public final void writeToParcel(Parcel loadingState, int i) {
        loadingState.writeString(this.sessionId);
        loadingState.writeByte(this.sampled ? (byte) 1 : (byte) 0);
        loadingState.writeParcelable(this.gaugeData, 0);
    }

    /**
     * Rebuilds sessions from a Parcel through the Parcel constructor and allocates typed arrays.
     */
    public static final Creator<PerfSession> CREATOR = new Creator() {
        @Override
        public PerfSession createFromParcel(Parcel parcel) {
            return new PerfSession(parcel);
        }

        @Override
        public PerfSession[] newArray(int i) {
            return new PerfSession[i];
        }
    };
}
