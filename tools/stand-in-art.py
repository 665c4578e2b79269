# Writes the stand-in art: each drawable and mipmap the app names gets one solid shape in its own colour,
# the four markers that the app rotates as bitmaps get 48 px PNGs. Run from the project's root: python3 tools/stand-in-art.py
import math, os, struct, zlib

RES = "src/main/res"

def poly(n, r=10, cx=12, cy=12, rot=-90, star=False):
    pts = []
    k = n * 2 if star else n
    for i in range(k):
        rr = r if not star or i % 2 == 0 else r * 0.45
        a = math.radians(rot + 360 * i / k)
        pts.append("%.1f,%.1f" % (cx + rr * math.cos(a), cy + rr * math.sin(a)))
    return "M" + "L".join(pts) + "z"

S = {
    "circle": "M2,12a10,10 0 1,0 20,0a10,10 0 1,0 -20,0z",
    "dot": "M6,12a6,6 0 1,0 12,0a6,6 0 1,0 -12,0z",
    "square": "M3,3h18v18h-18z",
    "full": "M0,0h24v24h-24z",
    "up": "M12,2L22,21H2z",
    "down": "M2,4H22L12,21z",
    "diamond": "M12,1L23,12L12,23L1,12z",
    "plus": "M9,2h6v7h7v6h-7v7h-6v-7h-7v-6h7z",
    "minus": "M2,9h20v6h-20z",
    "ring": "M2,12a10,10 0 1,0 20,0a10,10 0 1,0 -20,0zM7,12a5,5 0 1,1 10,0a5,5 0 1,1 -10,0z",
    "cross": "M5,2L12,9L19,2L22,5L15,12L22,19L19,22L12,15L5,22L2,19L9,12L2,5z",
    "pin": "M12,1a8,8 0 0,1 8,8c0,6 -8,14 -8,14s-8,-8 -8,-14a8,8 0 0,1 8,-8z",
    "bubble": "M2,3h20v14h-11l-6,5v-5h-3z",
    "tilted": "M2,15L13,4L20,11L9,22z",
    "arrows": "M1,12L7,6v4h10v-4l6,6l-6,6v-4h-10v4z",
    "pill": "M7,8h10a4,4 0 0,1 0,8h-10a4,4 0 0,1 0,-8z",
    "wide": "M1,6h22v12h-22z",
    "pentagon": poly(5), "hexagon": poly(6), "octagon": poly(8, rot=-67.5), "star": poly(5, 11, star=True),
    "star6": poly(6, 11, star=True), "heptagon": poly(7), "tall": "M6,1h12v22h-12z", "left": "M2,12L21,2V22z",
    "right": "M3,2L22,12L3,22z", "halfup": "M2,12a10,10 0 0,1 20,0v8h-20z", "arch": "M2,22V12a10,10 0 0,1 20,0v10z",
}

def bar(level, of, w=10):  # a battery or signal bar as full as its level
    h = 2 + 20 * level / of
    return "M%d,%.1fh%dv%.1fh-%dz" % ((24 - w) // 2, 22 - h, w, h, w)

# name: (shape or path, colour, size in dp)
ART = {
    # map controls and other tinted icons: the shape tells them apart
    "ic_baseline_add_24": ("plus", "#1971C2"), "ic_baseline_remove_24": ("minus", "#1971C2"),
    "ic_baseline_refresh_24": ("ring", "#2F9E44"), "ic_baseline_map_24": ("wide", "#0C8599"),
    "ic_baseline_location_on_24": ("pin", "#E03131"), "ic_baseline_my_location_24": ("dot", "#1971C2"),
    "ic_baseline_history_24": ("halfup", "#6741D9"), "ic_baseline_devices_other_24": ("square", "#0C8599"),
    "ic_baseline_person_24": ("circle", "#E8590C"), "ic_baseline_trip_origin_24": ("ring", "#9C36B5"),
    "ic_baseline_calendar_month_24": ("square", "#495057"), "ic_baseline_close_24": ("cross", "#495057"),
    "draw_polygon_icon": ("pentagon", "#9C36B5"), "bimappin": ("pin", "#C2255C"), "slider": ("hexagon", "#FFFFFF"),
    "eraser": ("tilted", "#868E96"), "sms": ("bubble", "#1960E9"), "distance": ("arrows", "#1971C2"),
    "arrow_down_icon": ("down", "#FAB005"), "baseline_my_location_24": ("dot", "#7048E8"),
    "ic_gps_custom": ("star6", "#0B7285"), "faradid_layer": ("wide", "#5C940D"),
    # map markers
    "start": ("up", "#2F9E44"), "finish": ("square", "#E03131"), "stop_danger": ("octagon", "#F08C00"),
    "alert": ("up", "#E03131"), "row": ("dot", "#1971C2", 12), "live_location": ("pin", "#1971C2", 32),
    # engine, battery and signal states of the info window
    "engine_on": ("circle", "#2F9E44"), "engine_off": ("circle", "#868E96"),
    # screens
    "bg_7": ("full", "#1B3A5C"), "logo_light_koja": ("pill", "#FAB005"), "not_connection": ("cross", "#ADB5BD", 120),
    "placeholder": ("square", "#DEE2E6"), "device_remind_noise_icon": ("circle", "#4DABF7"),
    "device_remind_danger_icon": ("up", "#F03E3E"), "iran": ("wide", "#2F9E44"), "united_kingdom": ("wide", "#1C3F94"),
}
for i, n in enumerate([0, 1, 2, 3, 4, 5]):
    ART["rounded_battery_%d_bar_24" % n] = (bar(n, 6), ["#E03131", "#E03131", "#F08C00", "#F08C00", "#2F9E44", "#2F9E44"][i])
ART["rounded_battery_full_24"] = (bar(6, 6), "#2F9E44")
for n, lvl in [("20", 1), ("30", 2), ("60", 4), ("80", 5)]:
    ART["rounded_battery_charging_%s_24" % n] = (bar(lvl, 6), "#1971C2")
ART["rounded_battery_charging_full_24"] = (bar(6, 6), "#1971C2")
ART["baseline_battery_charging_full_24"] = (bar(6, 6, 14), "#1864AB")
for n in range(5):
    ART["rounded_signal_cellular_%d_bar_24" % n] = (bar(n, 4, 16), ["#868E96", "#E03131", "#F08C00", "#74B816", "#2F9E44"][n])
# device types: a shape and colour each (the pickers add their names)
shapes = ["up", "circle", "square", "diamond", "pentagon", "hexagon", "star", "octagon", "heptagon", "star6", "tall",
          "left", "right", "arch", "pill", "wide", "down", "halfup", "tilted", "bubble", "pin"]
colours = ["#E03131", "#C2255C", "#9C36B5", "#6741D9", "#3B5BDB", "#1971C2", "#0C8599", "#099268", "#2F9E44",
           "#66A80F", "#F08C00", "#E8590C", "#862E9C", "#364FC7", "#0B7285", "#5C940D", "#D9480F", "#A61E4D",
           "#1864AB", "#2B8A3E", "#495057"]
types = ["airplane", "ambulance", "ballon", "bicycle", "boat", "bus", "car", "cement_truck", "gas_truck", "helicopter",
         "lift_truck", "motorcycle", "offroad_truck", "ship", "taxi", "tow_truck", "tractor", "train", "truck", "van",
         "baseline_more_horiz_24"]
for i, t in enumerate(types):
    ART[t] = (shapes[i], colours[i])
MIPMAP = {"irencell": ("circle", "#FCC419"), "mci": ("circle", "#15AABF"), "rightel": ("circle", "#9C36B5")}

def vector(shape, colour, size=24):
    path = S.get(shape, shape)
    fill = ' android:fillType="evenOdd"' if shape == "ring" else ""
    return ('<?xml version="1.0" encoding="utf-8"?>\n'
            '<!-- Stand-in art: one solid shape (the app\'s own art is not in the first commit). -->\n'
            '<vector xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:width="%ddp" android:height="%ddp"\n'
            '    android:viewportWidth="24" android:viewportHeight="24">\n'
            '    <path android:fillColor="%s"%s android:pathData="%s" />\n'
            '</vector>\n' % (size, size, colour, fill, path))

for folder, art in (("drawable", ART), ("mipmap", MIPMAP)):
    os.makedirs("%s/%s" % (RES, folder), exist_ok=True)
    for name, spec in art.items():
        with open("%s/%s/%s.xml" % (RES, folder, name), "w") as f:
            f.write(vector(*spec))

# markers that the code rotates as bitmaps (ImageController casts them to BitmapDrawable): 48 px PNGs
def png(path, inside, rgb, size=48):
    rows = b""
    for y in range(size):
        rows += b"\0" + b"".join(bytes(rgb + (255,)) if inside(x + .5, y + .5) else b"\0\0\0\0" for x in range(size))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))

disc = lambda x, y: (x - 24) ** 2 + (y - 24) ** 2 <= 20 ** 2
arrow = lambda x, y: 4 <= y <= 44 and abs(x - 24) <= (y - 4) * 18 / 40  # points up, the way the course turns it
png(RES + "/drawable/car_marker.png", arrow, (0x19, 0x71, 0xC2))
png(RES + "/drawable/marker_green.png", disc, (0x2E, 0x7D, 0x32))
png(RES + "/drawable/marker_yellow.png", disc, (0xF9, 0xA8, 0x25))
png(RES + "/drawable/marker_gray.png", disc, (0x9E, 0x9E, 0x9E))

if os.path.exists(RES + "/values/drawables.xml"):
    os.remove(RES + "/values/drawables.xml")  # the old aliases to one blank placeholder: each name has its own file now
