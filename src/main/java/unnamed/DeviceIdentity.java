/*
 * Gives the device a server-assigned identity and keeps it. registerDevice sends the Android id,
 * model and a hardware-derived id through ApiClient. On success, the returned uniqueId is
 * encrypted with this.name and stored as JSON in shared preferences. ensureRegistered registers
 * only when nothing is stored, and getUniqueKey reads the stored JSON back and decrypts it. The
 * static appContext is set only by the constructor, so getInstance must run before getAndroidId or
 * getDeviceImei are used.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.Device;
import com.torberio.scoop.model.util.ApiFailureMessage;
import androidx.core.content.ContextCompat;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Arrays;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DeviceIdentity extends BaseManager {
   /**
    * getAndroidId and getDeviceImei read this, and it stays null until the constructor has run.
    */
   public static Context appContext;
   public static DeviceIdentity instance;

   public DeviceIdentity() {
      appContext = AppDelegate.getAppContext();
   }

   public static String getAndroidId() {
      return Settings.Secure.getString(appContext.getContentResolver(), "android_id");
   }

   /**
    * Any exception thrown inside leaves result at its initial empty value, so callers never
    * receive an exception from here.
    */
   public static String getDeviceImei() {
      String result = "";
      try {
         String deviceId;
         // Below API 29, the telephony device id is read only when READ_PHONE_STATE is granted.
         if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if(ContextCompat.checkSelfPermission(appContext, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
               deviceId = ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } else {
               deviceId = "000000000000000";
            }
         } else {
            // Widevine DRM scheme; its device id stands in for the IMEI on newer Android versions.
            UUID widevineUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm mediaDrm = null;
            try {
               mediaDrm = new MediaDrm(widevineUuid);
               // Arrays.toString gives text like "[12, -5]", and stripping non-digits turns it
               // into "125", dropping signs, commas and brackets.
               deviceId = Arrays.toString(mediaDrm.getPropertyByteArray("deviceUniqueId")).replaceAll("[^0-9]", "");
            } catch (Exception e) {
               // A failure to open DRM or to read the property falls back to the Firebase instance
               // id.
               deviceId = FirebaseInstanceId.getInstance().getId();
            } finally {
               if(mediaDrm != null) {
                  // close exists from API 28, so older devices use release instead.
                  if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                     mediaDrm.release();
                  } else {
                     mediaDrm.close();
                  }
               }
            }
         }

         // Short ids are padded with zeros, long ones cut to 20 characters.
         if(deviceId.length() < 20) {
            for(int length = deviceId.length(); length < 21; length++) {
               deviceId = deviceId + "0";
            }
         } else if(deviceId.length() > 20) {
            // A 25-character id returns its first 20 characters.
            return deviceId.substring(0, 20);
         }
         result = deviceId;
      } catch (Exception e) {
      }
      return result;
   }

   public static String getDeviceModel() {
      return Build.MODEL;
   }

   public static synchronized DeviceIdentity getInstance() {
      if(instance == null) {
         instance = new DeviceIdentity();
      }

      return instance;
   }

   public static String getStoredData() {
      // The preferences file name and the key must match those in hasStoredData and saveData, or
      // stored data would not be found.
      return AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", 0).getString("unique_device_data", "");
   }

   public static boolean hasStoredData() {
      return !AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", 0).getString("unique_device_data", "").isEmpty();
   }

   public static String getUniqueKey() {
      boolean stored = hasStoredData();
      String uniqueKey = "";
      if(stored) {
         try {
            JSONObject data = new JSONObject(getStoredData());
            // Line breaks are stripped from both stored values before decrypting. Only a
            // JSONException is caught, and it leaves uniqueKey empty.
            uniqueKey = Encryptor.decrypt(data.getString("unique_id").replaceAll("\\r|\\n", ""), data.getString("key").replaceAll("\\r|\\n", ""));
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return uniqueKey;
   }

   public final void saveData(String uniqueId) {
      // this.name is the encryption key and is stored next to the ciphertext, so getUniqueKey can
      // decrypt with it later.
      String encrypted = Encryptor.encrypt(uniqueId, this.name);
      SharedPreferences.Editor editor = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", 0).edit();
      JSONObject data = new JSONObject();

      try {
         data.put("unique_id", encrypted);
         data.put("key", this.name);
      } catch (Exception e) {
         e.printStackTrace();
      }

      editor.putString("unique_device_data", data.toString());
      // apply writes in the background, so hasStoredData may not see the data on disk until the
      // write finishes.
      editor.apply();
   }

   public final void registerDevice() {
      Device device = new Device();
      Log.d("DEVICE MID", getAndroidId());
      Log.d("DEVICE MODE", getDeviceModel());
      Log.d("DEVICE IMEI", getDeviceImei());
      // getDeviceImei runs again here, so its value can differ from the logged one if the fallback
      // path gives a different id.
      device.deviceImei = getDeviceImei();
      device.deviceMid = getAndroidId();
      device.deviceModel = getDeviceModel();
      ApiClient.getInstance().registerDevice(device, new ApiCallback<Device>() {
         @Override
         public void onError(int code, ApiFailureMessage message) {
         }

         @Override
         public void onFailure(Call<?> call, Throwable t) {
         }

         @Override
         public void onStart() {
         }

         @Override
         public void onSuccess(int code, Device registered) {
            DeviceIdentity.this.saveData(registered.uniqueId);
         }
      });
   }

   public void ensureRegistered() {
      if(!hasStoredData()) {
         this.registerDevice();
      }

   }
}
