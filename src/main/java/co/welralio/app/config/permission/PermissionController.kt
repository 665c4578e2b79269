/*
 * Checks and requests a group of runtime permissions from Compose. launcherPermissions registers a
 * remembered launcher whose result callback picks the granted or denied callback.
 * checkAndRequestPermissions takes that launcher and either reports that every permission is
 * already held or launches the system request. The launcher must be created in composition before
 * the check runs, and the outcome of a request arrives later through its callbacks.
 */
package co.welralio.app.config.permission

import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat

fun checkAndRequestPermissions(
  context: Context,
  permissions: Array<String>,
  launcher: ManagedActivityResultLauncher<
      Array<String>, Map<String, Boolean>
      >,
  permissionExist: () -> Unit,
  startRequestPermission: () -> Unit
) {
  // Stays true for an empty array, so permissionExist runs with no request.
  var allPermissionsGranted = true

  for (permission in permissions) {
    val permissionState =
      ContextCompat.checkSelfPermission(context, permission)
    if (permissionState != PackageManager.PERMISSION_GRANTED) {
      allPermissionsGranted = false
      // Stops at the first permission not granted, since one is enough to request the whole group.
      break
    }
  }
  if (allPermissionsGranted) {
    permissionExist()
  } else {
    launcher.launch(permissions)
    // Runs as soon as launch returns, before the user answers.
    startRequestPermission()
  }
}

@Composable
fun launcherPermissions(
  allPermissionGranted: () -> Unit,
  oneOrSomePermissionDenied: () -> Unit
): ManagedActivityResultLauncher<
    Array<String>,
    Map<String, Boolean>,
    > {
  return rememberLauncherForActivityResult(
    contract = ActivityResultContracts.RequestMultiplePermissions(),
    onResult = remember(allPermissionGranted, oneOrSomePermissionDenied) {
      { permissionsMap ->
        val isGranted = permissionsMap.values.fold(permissionsMap.isNotEmpty()) { acc, isPermissionGranted ->
          acc && isPermissionGranted
        }
        if (isGranted) {
          allPermissionGranted()
        } else {
          oneOrSomePermissionDenied()
        }
      }
    },
  )
}
